/*
 * Holds the views of the loading dialog layout, built by inflate, which fails at once if the
 * loading image is absent instead of leaving a null field.
 */
package com.brarimex.uikit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brarimex.uikit.R;

/**
 * Binding of dialog_loading: the root and the loading image.
 */
public final class DialogLoadingBinding implements ViewBinding {
    public final FrameLayout root;

    public final ImageView ivLoading;

    public DialogLoadingBinding(FrameLayout root, ImageView ivLoading) {
        this.root = root;
        this.ivLoading = ivLoading;
    }

    @Override
    public View getRoot() {
        return root;
    }

    public static DialogLoadingBinding inflate(LayoutInflater inflater) {
        // A null parent with attachToRoot false returns the unattached layout root itself.
        View rootView = inflater.inflate(R.layout.dialog_loading, null, false);
        ImageView ivLoading = ViewBindings.findChildViewById(rootView, R.id.iv_loading);
        if (ivLoading == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.iv_loading));
        }
        // The cast needs a FrameLayout at the layout root; any other root type throws
        // ClassCastException.
        return new DialogLoadingBinding((FrameLayout) rootView, ivLoading);
    }
}
