/*
 * Inflates the dialog_exception layout and resolves its three child views in one step. There is no
 * bind method, so the only entry point is inflate, which throws on the first missing view.
 */
package com.brarimex.lifescript.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brarimex.lifescript.R;

/**
 * Views of dialog_exception.xml used by the code.
 */
public final class DialogExceptionBinding implements ViewBinding {
    /**
     * This top view is a public field as well as the value of getRoot.
     */
    public final ConstraintLayout root;

    public final AppCompatImageView ivIcon;

    public final AppCompatTextView tvMessage;

    public final AppCompatTextView tvConfirm;

    public DialogExceptionBinding(ConstraintLayout root, AppCompatImageView ivIcon, AppCompatTextView tvMessage, AppCompatTextView tvConfirm) {
        this.root = root;
        this.ivIcon = ivIcon;
        this.tvMessage = tvMessage;
        this.tvConfirm = tvConfirm;
    }

    @Override
    public View getRoot() {
        return root;
    }

    public static DialogExceptionBinding inflate(LayoutInflater inflater) {
        // No parent is given, so the root is returned unattached and its own layout_ attributes
        // produce no LayoutParams.
        View rootView = inflater.inflate(R.layout.dialog_exception, null, false);
        // Lookups run in field order and each one throws at once, naming the missing id; a missing
        // iv_icon stops the method before tv_message is searched for.
        AppCompatImageView ivIcon = ViewBindings.findChildViewById(rootView, R.id.iv_icon);
        if (ivIcon == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.iv_icon));
        }
        AppCompatTextView tvMessage = ViewBindings.findChildViewById(rootView, R.id.tv_message);
        if (tvMessage == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.tv_message));
        }
        AppCompatTextView tvConfirm = ViewBindings.findChildViewById(rootView, R.id.tv_confirm);
        if (tvConfirm == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.tv_confirm));
        }
        return new DialogExceptionBinding((ConstraintLayout) rootView, ivIcon, tvMessage, tvConfirm);
    }
}
