package com.brarimex.lifescript.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.viewbinding.ViewBinding;

import com.github.chrisbanes.photoview.PhotoView;

/**
 * Pairs a FrameLayout root with its PhotoView child, both supplied by the caller.
 */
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

}
