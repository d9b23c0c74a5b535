/*
 * Inflates the dialog_place_picker layout and resolves three child views, one of them a
 * FrameLayout, into public final fields. The single inflate method throws on the first view it
 * cannot find.
 */
package com.brarimex.lifescript.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brarimex.lifescript.R;

/**
 * Views of dialog_place_picker.xml used by the code.
 */
public final class DialogPlacePickerBinding implements ViewBinding {
    /**
     * Top view, public and also returned by getRoot; flBirth is a separate FrameLayout found
     * beneath it.
     */
    public final ConstraintLayout root;

    public final AppCompatImageView ivClose;

    public final AppCompatTextView tvSave;

    public final FrameLayout flBirth;

    public DialogPlacePickerBinding(ConstraintLayout root, AppCompatImageView ivClose, AppCompatTextView tvSave, FrameLayout flBirth) {
        this.root = root;
        this.ivClose = ivClose;
        this.tvSave = tvSave;
        this.flBirth = flBirth;
    }

    @Override
    public View getRoot() {
        return root;
    }

    public static DialogPlacePickerBinding inflate(LayoutInflater inflater) {
        // No parent is passed, so the root comes back unattached, with no LayoutParams from its
        // layout_ attributes.
        View rootView = inflater.inflate(R.layout.dialog_place_picker, null, false);
        // Order matters for the error: a missing iv_close is reported even when tv_save or
        // fl_birth are missing too, since the method throws at the first failure.
        AppCompatImageView ivClose = ViewBindings.findChildViewById(rootView, R.id.iv_close);
        if (ivClose == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.iv_close));
        }
        AppCompatTextView tvSave = ViewBindings.findChildViewById(rootView, R.id.tv_save);
        if (tvSave == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.tv_save));
        }
        FrameLayout flBirth = ViewBindings.findChildViewById(rootView, R.id.fl_birth);
        if (flBirth == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.fl_birth));
        }
        // Runs only after all three lookups succeed; the cast expects a ConstraintLayout root.
        return new DialogPlacePickerBinding((ConstraintLayout) rootView, ivClose, tvSave, flBirth);
    }
}
