/*
 * Inflates the dialog_photo_picker layout and resolves its two text views into public final
 * fields, throwing on the first that is missing; inflate is the only entry point.
 */
package com.brarimex.lifescript.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brarimex.lifescript.R;

/**
 * Views of dialog_photo_picker.xml used by the code.
 */
public final class DialogPhotoPickerBinding implements ViewBinding {
    public final ConstraintLayout root;

    public final AppCompatTextView tvSelect;

    public final AppCompatTextView tvCancel;

    /**
     * Assigns views that have already been checked; calling it directly skips the null checks done
     * in inflate.
     */
    public DialogPhotoPickerBinding(ConstraintLayout root, AppCompatTextView tvSelect, AppCompatTextView tvCancel) {
        this.root = root;
        this.tvSelect = tvSelect;
        this.tvCancel = tvCancel;
    }

    @Override
    public View getRoot() {
        return root;
    }

    public static DialogPhotoPickerBinding inflate(LayoutInflater inflater) {
        // A null parent leaves the root unattached and without LayoutParams from its layout_
        // attributes.
        View rootView = inflater.inflate(R.layout.dialog_photo_picker, null, false);
        // Checked first, so if both views are missing the message names tv_select.
        AppCompatTextView tvSelect = ViewBindings.findChildViewById(rootView, R.id.tv_select);
        if (tvSelect == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.tv_select));
        }
        AppCompatTextView tvCancel = ViewBindings.findChildViewById(rootView, R.id.tv_cancel);
        if (tvCancel == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.tv_cancel));
        }
        // The cast requires the layout root to be a ConstraintLayout.
        return new DialogPhotoPickerBinding((ConstraintLayout) rootView, tvSelect, tvCancel);
    }
}
