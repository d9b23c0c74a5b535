/*
 * Binds dialog_add_stage, whose ConstraintLayout root holds a confirm label, a colour container, a
 * current-colour view, prefix and description text fields, a close icon, a character counter and a
 * title. Both inflate overloads funnel into bind: the short one inflates with no parent, and the
 * long one may attach the root to a parent afterwards. bind resolves each child in turn and either
 * builds an immutable instance or throws naming the first id it could not find.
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
 * View binding for dialog_add_stage.xml; holds the views the code uses.
 */
public final class DialogAddStageBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final AppCompatTextView btnConfirm;

    @NonNull
    public final ConstraintLayout clColorContainer;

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

    @NonNull
    public final View vCurrentColor;

    public DialogAddStageBinding(@NonNull ConstraintLayout rootView, @NonNull AppCompatTextView btnConfirm, @NonNull ConstraintLayout clColorContainer, @NonNull AppCompatEditText etStageDesc, @NonNull AppCompatEditText etStagePrefix, @NonNull AppCompatImageView ivClose, @NonNull AppCompatTextView tvCharCount, @NonNull AppCompatTextView tvTitle, @NonNull View vCurrentColor) {
        this.rootView = rootView;
        this.btnConfirm = btnConfirm;
        this.clColorContainer = clColorContainer;
        this.etStageDesc = etStageDesc;
        this.etStagePrefix = etStagePrefix;
        this.ivClose = ivClose;
        this.tvCharCount = tvCharCount;
        this.tvTitle = tvTitle;
        this.vCurrentColor = vCurrentColor;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogAddStageBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogAddStageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The layout is always inflated unattached. Passing parent still lets the inflater build
        // the root's layout params from it, and attaching is done separately below.
        View root = inflater.inflate(R.layout.dialog_add_stage, parent, false);
        if (attachToParent) {
            // parent must be non-null whenever attachToParent is true, since addView is called on
            // it directly.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogAddStageBinding bind(@NonNull View rootView) {
        // id always holds the id of the lookup in progress, so when a check breaks out it still
        // names the view that was missing.
        int id;
        // Each failed lookup leaves the labelled block early. Only when all eight views are found
        // does the method return from inside it, so reaching the lines after the block always
        // means a view is missing. For example, if et_stage_prefix is absent, id was last set to
        // R.id.et_stage_prefix, and the message names that entry even when later views are also
        // absent.
        missingId: {
            id = R.id.btn_confirm;
            AppCompatTextView btnConfirm = ViewBindings.findChildViewById(rootView, id);
            if (btnConfirm == null) {
                break missingId;
            }

            id = R.id.cl_color_container;
            ConstraintLayout clColorContainer = ViewBindings.findChildViewById(rootView, id);
            if (clColorContainer == null) {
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

            id = R.id.v_current_color;
            View vCurrentColor = ViewBindings.findChildViewById(rootView, id);
            if (vCurrentColor == null) {
                break missingId;
            }

            // The root cast runs after all lookups, so a root that is not a ConstraintLayout fails
            // here with a ClassCastException.
            return new DialogAddStageBinding((ConstraintLayout) rootView, btnConfirm, clColorContainer, etStageDesc, etStagePrefix, ivClose, tvCharCount, tvTitle, vCurrentColor);
        }
        // getResourceName turns the numeric id back into its full resource name, giving a readable
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
