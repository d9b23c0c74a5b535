/*
 * Wraps the dialog_edit_stage layout in a typed holder: inflate builds the view tree and passes it
 * to bind, which looks up six child views by id in a fixed order and hands them with the root to
 * the constructor. All fields are final and assigned once, so a binding always points into the
 * tree it was built from. If any lookup fails, bind throws instead of returning a partly filled
 * object.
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

/**
 * View binding for dialog_edit_stage.xml; holds the views the code uses.
 */
public final class DialogEditStageBinding implements ViewBinding {
    /**
     * Top of the tree, reachable only through getRoot. bind casts the view it is given to
     * ConstraintLayout, so a layout with another root type fails there with ClassCastException.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final AppCompatTextView btnConfirm;

    @NonNull
    public final AppCompatEditText etStageDesc;

    @NonNull
    public final AppCompatEditText etStagePrefix;

    @NonNull
    public final AppCompatImageView ivClose;

    @NonNull
    public final AppCompatTextView tvCharCount;

    @NonNull
    public final AppCompatTextView tvTitle;

    public DialogEditStageBinding(@NonNull ConstraintLayout rootView, @NonNull AppCompatTextView btnConfirm, @NonNull AppCompatEditText etStageDesc, @NonNull AppCompatEditText etStagePrefix, @NonNull AppCompatImageView ivClose, @NonNull AppCompatTextView tvCharCount, @NonNull AppCompatTextView tvTitle) {
        this.rootView = rootView;
        this.btnConfirm = btnConfirm;
        this.etStageDesc = etStageDesc;
        this.etStagePrefix = etStagePrefix;
        this.ivClose = ivClose;
        this.tvCharCount = tvCharCount;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogEditStageBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The inflater is always told not to attach, yet still gets parent so it can build matching
     * LayoutParams; attaching by hand keeps the returned view the layout's own root. parent must
     * be non-null when attachToParent is true, or addView throws NullPointerException.
     */
    @NonNull
    public static DialogEditStageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.dialog_edit_stage, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogEditStageBinding bind(@NonNull View rootView) {
        int id;
        // A failed lookup breaks out of this labelled block to the throw, with id still naming
        // that view; the return inside runs only when all six are found. Example: if btn_confirm
        // is found but et_stage_desc is absent, the message names et_stage_desc and the last four
        // lookups never run.
        missingId: {
            id = R.id.btn_confirm;
            AppCompatTextView btnConfirm = ViewBindings.findChildViewById(rootView, id);
            if (btnConfirm == null) {
                break missingId;
            }

            id = R.id.et_stage_desc;
            AppCompatEditText etStageDesc = ViewBindings.findChildViewById(rootView, id);
            if (etStageDesc == null) {
                break missingId;
            }

            id = R.id.et_stage_prefix;
            AppCompatEditText etStagePrefix = ViewBindings.findChildViewById(rootView, id);
            if (etStagePrefix == null) {
                break missingId;
            }

            id = R.id.iv_close;
            AppCompatImageView ivClose = ViewBindings.findChildViewById(rootView, id);
            if (ivClose == null) {
                break missingId;
            }

            id = R.id.tv_char_count;
            AppCompatTextView tvCharCount = ViewBindings.findChildViewById(rootView, id);
            if (tvCharCount == null) {
                break missingId;
            }

            id = R.id.tv_title;
            AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            return new DialogEditStageBinding((ConstraintLayout) rootView, btnConfirm, etStageDesc, etStagePrefix, ivClose, tvCharCount, tvTitle);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
