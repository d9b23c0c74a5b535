/*
 * Inflates the photo viewer layout and binds its PhotoView, from the chrisbanes PhotoView library,
 * throwing a NullPointerException naming the photoView ID if it is absent.
 */
package com.brarimex.lifescript.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brarimex.lifescript.R;

import com.github.chrisbanes.photoview.PhotoView;

public final class ActivityPhotoViewerBinding implements ViewBinding {
    public final FrameLayout root;

    public final PhotoView photoView;

    public ActivityPhotoViewerBinding(FrameLayout root, PhotoView photoView) {
        this.root = root;
        this.photoView = photoView;
    }

    @Override
    public View getRoot() {
        return root;
    }

    /**
     * The root returns detached, with no parent, and is cast to FrameLayout. A view of another
     * type under photoView throws ClassCastException through the generic lookup's implicit cast.
     */
    public static ActivityPhotoViewerBinding inflate(LayoutInflater inflater) {
        View rootView = inflater.inflate(R.layout.activity_photo_viewer, null, false);
        PhotoView photoView = ViewBindings.findChildViewById(rootView, R.id.photoView);
        if (photoView == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.photoView));
        }
        return new ActivityPhotoViewerBinding((FrameLayout) rootView, photoView);
    }

}
