/*
 * Wraps a color-picker grid cell, which has a color block view and a selection border view under a
 * ConstraintLayout root. Both inflate overloads end in bind. The two-argument form passes a null
 * parent and false, and the three-argument form takes LayoutParams from the given parent and may
 * attach the cell. bind reports a missing child through a single exit after a labeled block.
 */
package com.brarimex.lifescript.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.brarimex.lifescript.R;

/**
 * View binding for item_color_picker_grid.xml; holds the views the code uses.
 */
public final class ItemColorPickerGridBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final View vColorBlock;

    @NonNull
    public final View vSelectedBorder;

    public ItemColorPickerGridBinding(@NonNull ConstraintLayout rootView, @NonNull View vColorBlock, @NonNull View vSelectedBorder) {
        this.rootView = rootView;
        this.vColorBlock = vColorBlock;
        this.vSelectedBorder = vSelectedBorder;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemColorPickerGridBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent and attach false, the cell has no container LayoutParams and is not
        // added anywhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemColorPickerGridBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_color_picker_grid, parent, false);
        // parent must be non-null when attachToParent is true, because addView is called on it.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemColorPickerGridBinding bind(@NonNull View rootView) {
        int id;
        // A break leaves the block with id still holding the lookup that failed. For example, if
        // v_color_block resolves but v_selected_border does not, the break occurs with id set to
        // v_selected_border, and that is the name reported.
        missingId: {
            id = R.id.v_color_block;
            View vColorBlock = ViewBindings.findChildViewById(rootView, id);
            if (vColorBlock == null) {
                break missingId;
            }

            id = R.id.v_selected_border;
            View vSelectedBorder = ViewBindings.findChildViewById(rootView, id);
            if (vSelectedBorder == null) {
                break missingId;
            }

            // The root must be a ConstraintLayout; any other type throws ClassCastException here.
            return new ItemColorPickerGridBinding((ConstraintLayout) rootView, vColorBlock, vSelectedBorder);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
