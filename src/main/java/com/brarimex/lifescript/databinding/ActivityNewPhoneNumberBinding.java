/*
 * Inflates activity_new_phone_number and keeps its ConstraintLayout root together with seven
 * descendant views resolved by id, for direct use by screen code. inflate does the work in order:
 * inflate the layout detached from any parent, look up and null-check each view, then cast the
 * root and construct the binding. The first view that cannot be found ends the process with a
 * NullPointerException carrying that view's resource name, so inflate never returns a partly
 * filled binding. The constructor is public and accepts its arguments unchecked.
 */
package com.brarimex.lifescript.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brarimex.lifescript.R;

/**
 * Views of activity_new_phone_number.xml used by the code.
 */
public final class ActivityNewPhoneNumberBinding implements ViewBinding {
    public final ConstraintLayout root;

    public final AppCompatImageView ivClose;

    public final AppCompatTextView tvLabel;

    public final AppCompatEditText edtPhone;

    public final AppCompatEditText edtVerifyCode;

    public final AppCompatTextView tvObtainVerifyCode;

    public final AppCompatTextView tvAgree;

    public final AppCompatTextView tvLoginRegister;

    /**
     * Takes the views as given; only inflate enforces that none of them is null.
     */
    public ActivityNewPhoneNumberBinding(ConstraintLayout root, AppCompatImageView ivClose, AppCompatTextView tvLabel, AppCompatEditText edtPhone, AppCompatEditText edtVerifyCode, AppCompatTextView tvObtainVerifyCode, AppCompatTextView tvAgree, AppCompatTextView tvLoginRegister) {
        this.root = root;
        this.ivClose = ivClose;
        this.tvLabel = tvLabel;
        this.edtPhone = edtPhone;
        this.edtVerifyCode = edtVerifyCode;
        this.tvObtainVerifyCode = tvObtainVerifyCode;
        this.tvAgree = tvAgree;
        this.tvLoginRegister = tvLoginRegister;
    }

    @Override
    public View getRoot() {
        return root;
    }

    public static ActivityNewPhoneNumberBinding inflate(LayoutInflater inflater) {
        // With a null parent and attachToRoot false, the root is returned unattached and its XML
        // layout parameters are not applied; getRoot hands the caller that root to place.
        View rootView = inflater.inflate(R.layout.activity_new_phone_number, null, false);
        AppCompatImageView ivClose = ViewBindings.findChildViewById(rootView, R.id.iv_close);
        if (ivClose == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.iv_close));
        }
        // Lookups run in the order the fields are declared, so when more than one id is missing
        // the message names the earliest in that order; with both tv_label and tv_agree absent,
        // tv_label is reported.
        AppCompatTextView tvLabel = ViewBindings.findChildViewById(rootView, R.id.tv_label);
        if (tvLabel == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.tv_label));
        }
        AppCompatEditText edtPhone = ViewBindings.findChildViewById(rootView, R.id.edt_phone);
        if (edtPhone == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.edt_phone));
        }
        AppCompatEditText edtVerifyCode = ViewBindings.findChildViewById(rootView, R.id.edt_verify_code);
        if (edtVerifyCode == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.edt_verify_code));
        }
        AppCompatTextView tvObtainVerifyCode = ViewBindings.findChildViewById(rootView, R.id.tv_obtain_verify_code);
        if (tvObtainVerifyCode == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.tv_obtain_verify_code));
        }
        AppCompatTextView tvAgree = ViewBindings.findChildViewById(rootView, R.id.tv_agree);
        if (tvAgree == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.tv_agree));
        }
        AppCompatTextView tvLoginRegister = ViewBindings.findChildViewById(rootView, R.id.tv_login_register);
        if (tvLoginRegister == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.tv_login_register));
        }
        // Every lookup has passed by this point; the remaining failure is a ClassCastException if
        // the layout's outermost element is not a ConstraintLayout.
        return new ActivityNewPhoneNumberBinding((ConstraintLayout) rootView, ivClose, tvLabel, edtPhone, edtVerifyCode, tvObtainVerifyCode, tvAgree, tvLoginRegister);
    }
}
