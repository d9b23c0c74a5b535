/*
 * Binds dialog_confirm, keeping its root as a plain View along with a title, content text, confirm
 * and cancel labels and a close icon. inflate builds the layout without a parent and passes it to
 * bind. bind looks up the five children in order and throws on the first one that is absent, so a
 * binding built through bind always has every field set.
 */
package com.brarimex.lifescript.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.brarimex.lifescript.R;

/**
 * Binding for dialog_confirm (ConfirmDialog).
 */
public final class DialogConfirmBinding implements ViewBinding {
    /**
     * A plain View rather than a layout subtype, so bind needs no narrowing cast and any root
     * layout type works.
     */
    @NonNull
    private final View rootView;

    @NonNull
    public final TextView tvTitle;

    @NonNull
    public final TextView tvContent;

    @NonNull
    public final TextView tvConfirm;

    @NonNull
    public final TextView tvCancel;

    @NonNull
    public final ImageView ivClose;

    public DialogConfirmBinding(@NonNull View rootView, @NonNull TextView tvTitle, @NonNull TextView tvContent, @NonNull TextView tvConfirm, @NonNull TextView tvCancel, @NonNull ImageView ivClose) {
        this.rootView = rootView;
        this.tvTitle = tvTitle;
        this.tvContent = tvContent;
        this.tvConfirm = tvConfirm;
        this.tvCancel = tvCancel;
        this.ivClose = ivClose;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogConfirmBinding inflate(@NonNull LayoutInflater inflater) {
        // A null parent leaves the root without parent layout params and unattached; the caller
        // decides where it goes.
        return bind(inflater.inflate(R.layout.dialog_confirm, null, false));
    }

    @NonNull
    public static DialogConfirmBinding bind(@NonNull View rootView) {
        // Checks go title, content, confirm, cancel, close. If both tv_cancel and iv_close are
        // missing, only tv_cancel is reported.
        TextView tvTitle = ViewBindings.findChildViewById(rootView, R.id.tv_title);
        if (tvTitle == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.tv_title));
        }
        TextView tvContent = ViewBindings.findChildViewById(rootView, R.id.tv_content);
        if (tvContent == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.tv_content));
        }
        TextView tvConfirm = ViewBindings.findChildViewById(rootView, R.id.tv_confirm);
        if (tvConfirm == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.tv_confirm));
        }
        TextView tvCancel = ViewBindings.findChildViewById(rootView, R.id.tv_cancel);
        if (tvCancel == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.tv_cancel));
        }
        ImageView ivClose = ViewBindings.findChildViewById(rootView, R.id.iv_close);
        if (ivClose == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.iv_close));
        }
        // The cast to View is widening, so unlike the ConstraintLayout-rooted bindings it cannot
        // fail.
        return new DialogConfirmBinding((View) rootView, tvTitle, tvContent, tvConfirm, tvCancel, ivClose);
    }
}
