/*
 * Inflates the dialog_privacy_policy layout and resolves its three text views into public final
 * fields, throwing on the first missing view; there is no bind method.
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
 * Binding of dialog_privacy_policy.xml with the views the code uses.
 */
public final class DialogPrivacyPolicyBinding implements ViewBinding {
    public final ConstraintLayout root;

    public final AppCompatTextView tvMessage;

    public final AppCompatTextView btnAgree;

    public final AppCompatTextView btnDisagree;

    public DialogPrivacyPolicyBinding(ConstraintLayout root, AppCompatTextView tvMessage, AppCompatTextView btnAgree, AppCompatTextView btnDisagree) {
        this.root = root;
        this.tvMessage = tvMessage;
        this.btnAgree = btnAgree;
        this.btnDisagree = btnDisagree;
    }

    @Override
    public View getRoot() {
        return root;
    }

    public static DialogPrivacyPolicyBinding inflate(LayoutInflater inflater) {
        // With a null parent the root is unattached, and its layout_ attributes give no
        // LayoutParams.
        View rootView = inflater.inflate(R.layout.dialog_privacy_policy, null, false);
        // id is reset before each lookup and read only in that lookup's throw, so each message
        // names the view just searched.
        int id;
        id = R.id.tv_message;
        AppCompatTextView tvMessage = ViewBindings.findChildViewById(rootView, id);
        if (tvMessage == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }
        id = R.id.btn_agree;
        AppCompatTextView btnAgree = ViewBindings.findChildViewById(rootView, id);
        // Example: if tv_message is found but btn_agree is missing, the exception names btn_agree
        // and btn_disagree is never looked up.
        if (btnAgree == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }
        id = R.id.btn_disagree;
        AppCompatTextView btnDisagree = ViewBindings.findChildViewById(rootView, id);
        if (btnDisagree == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }
        // The cast assumes a ConstraintLayout root.
        return new DialogPrivacyPolicyBinding((ConstraintLayout) rootView, tvMessage, btnAgree, btnDisagree);
    }
}
