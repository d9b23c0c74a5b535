/*
 * Inflates the common confirm dialog layout and resolves its title, content, cancel and confirm
 * text views. The one-argument inflate delegates to the three-argument one with no parent. That
 * one optionally attaches the root to the parent, then hands it to bind, which looks up each view
 * in order and throws on the first one missing.
 */
package com.brarimex.lifescript.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.brarimex.lifescript.R;

/**
 * View binding for dialog_common_confirm.xml; holds the views the code uses.
 */
public final class DialogCommonConfirmBinding implements ViewBinding {
    /**
     * Private, unlike the public root fields of the other bindings; read it through getRoot, which
     * already returns the ConstraintLayout type.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final AppCompatTextView tvTitle;

    @NonNull
    public final AppCompatTextView tvContent;

    @NonNull
    public final AppCompatTextView tvCancel;

    @NonNull
    public final AppCompatTextView tvConfirm;

    /**
     * Private, so instances come only from inflate or bind, which have checked every view for null
     * first.
     */
    private DialogCommonConfirmBinding(@NonNull ConstraintLayout rootView, @NonNull AppCompatTextView tvTitle, @NonNull AppCompatTextView tvContent, @NonNull AppCompatTextView tvCancel, @NonNull AppCompatTextView tvConfirm) {
        this.rootView = rootView;
        this.tvTitle = tvTitle;
        this.tvContent = tvContent;
        this.tvCancel = tvCancel;
        this.tvConfirm = tvConfirm;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogCommonConfirmBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogCommonConfirmBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Always passes false and then adds the root by hand. Passing true would make inflate
        // return the parent, and bind would then search from the wrong view.
        View root = inflater.inflate(R.layout.dialog_common_confirm, parent, false);
        if (attachToParent) {
            // With attachToParent true, parent must be non-null or this call throws a
            // NullPointerException.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogCommonConfirmBinding bind(@NonNull View rootView) {
        // The labelled block lets each failed lookup break out with id still set to that view's
        // ID; e.g. with tv_cancel absent, id is R.id.tv_cancel when the message is built.
        int id;
        missingId: {
            id = R.id.tv_title;
            AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            id = R.id.tv_content;
            AppCompatTextView tvContent = ViewBindings.findChildViewById(rootView, id);
            if (tvContent == null) {
                break missingId;
            }

            id = R.id.tv_cancel;
            AppCompatTextView tvCancel = ViewBindings.findChildViewById(rootView, id);
            if (tvCancel == null) {
                break missingId;
            }

            id = R.id.tv_confirm;
            AppCompatTextView tvConfirm = ViewBindings.findChildViewById(rootView, id);
            if (tvConfirm == null) {
                break missingId;
            }

            // Reached only when all four views exist; the root must be a ConstraintLayout or the
            // cast throws ClassCastException.
            return new DialogCommonConfirmBinding((ConstraintLayout) rootView, tvTitle, tvContent, tvCancel, tvConfirm);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
