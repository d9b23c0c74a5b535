/*
 * Inflates layout_layer_view with no parent, finds the child with id iv_close and returns a
 * binding of the root ConstraintLayout and that image view. A missing child raises a
 * NullPointerException naming the id.
 */
package com.brarimex.lifescript.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brarimex.lifescript.R;

public final class LayoutLayerViewBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    /**
     * Holds the view that inflate finds under R.id.iv_close.
     */
    @NonNull
    public final AppCompatImageView imageView;

    public LayoutLayerViewBinding(@NonNull ConstraintLayout rootView,
                                  @NonNull AppCompatImageView imageView) {
        this.rootView = rootView;
        this.imageView = imageView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutLayerViewBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent is given, so the root's layout attributes from the XML are not resolved
        // against any container.
        View root = inflater.inflate(R.layout.layout_layer_view, null, false);
        AppCompatImageView ivClose = ViewBindings.findChildViewById(root, R.id.iv_close);
        if (ivClose == null) {
            throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(R.id.iv_close));
        }
        return new LayoutLayerViewBinding((ConstraintLayout) root, ivClose);
    }
}
