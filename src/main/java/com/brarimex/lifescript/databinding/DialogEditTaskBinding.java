/*
 * Builds a typed holder for the dialog_edit_task layout: inflate creates the tree and defers to
 * bind, which resolves five child views by id, one of them a GradientSeekBar, and passes them with
 * the root to the constructor. Fields are final and set once; bind either returns a complete
 * binding or throws.
 */
package com.brarimex.lifescript.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.brarimex.lifescript.R;
import com.brarimex.lifescript.ui.view.GradientSeekBar;

/**
 * View binding for dialog_edit_task.xml; holds the views the code uses.
 */
public final class DialogEditTaskBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final GradientSeekBar gskProgress;

    @NonNull
    public final AppCompatImageView ivClose;

    @NonNull
    public final AppCompatTextView tvConfirm;

    @NonNull
    public final AppCompatEditText tvTaskName;

    @NonNull
    public final AppCompatTextView tvValue;

    /**
     * bind reaches this only after checking each view for null; calling it directly skips those
     * checks.
     */
    public DialogEditTaskBinding(@NonNull ConstraintLayout rootView, @NonNull GradientSeekBar gskProgress, @NonNull AppCompatImageView ivClose, @NonNull AppCompatTextView tvConfirm, @NonNull AppCompatEditText tvTaskName, @NonNull AppCompatTextView tvValue) {
        this.rootView = rootView;
        this.gskProgress = gskProgress;
        this.ivClose = ivClose;
        this.tvConfirm = tvConfirm;
        this.tvTaskName = tvTaskName;
        this.tvValue = tvValue;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogEditTaskBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent and no attaching, the root is returned unattached and without
        // container LayoutParams.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogEditTaskBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // False is passed even when attaching so that the inflater returns this layout's root
        // rather than parent; parent is still used to derive LayoutParams.
        View root = inflater.inflate(R.layout.dialog_edit_task, parent, false);
        if (attachToParent) {
            // Requires a non-null parent whenever attachToParent is true; otherwise this throws
            // NullPointerException.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogEditTaskBinding bind(@NonNull View rootView) {
        int id;
        // Every null lookup jumps past the return to the throw, with id holding the id just tried.
        // Example: if gsk_progress and iv_close resolve but tv_confirm does not, the message names
        // tv_confirm, and tv_task_name and tv_value are never looked up.
        missingId: {
            id = R.id.gsk_progress;
            GradientSeekBar gskProgress = ViewBindings.findChildViewById(rootView, id);
            if (gskProgress == null) {
                break missingId;
            }

            id = R.id.iv_close;
            AppCompatImageView ivClose = ViewBindings.findChildViewById(rootView, id);
            if (ivClose == null) {
                break missingId;
            }

            id = R.id.tv_confirm;
            AppCompatTextView tvConfirm = ViewBindings.findChildViewById(rootView, id);
            if (tvConfirm == null) {
                break missingId;
            }

            id = R.id.tv_task_name;
            AppCompatEditText tvTaskName = ViewBindings.findChildViewById(rootView, id);
            if (tvTaskName == null) {
                break missingId;
            }

            id = R.id.tv_value;
            AppCompatTextView tvValue = ViewBindings.findChildViewById(rootView, id);
            if (tvValue == null) {
                break missingId;
            }

            return new DialogEditTaskBinding((ConstraintLayout) rootView, gskProgress, ivClose, tvConfirm, tvTaskName, tvValue);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
