/*
 * Inflates activity_login_register and pairs its ConstraintLayout root with six descendant views
 * found by id, so screen code can use them directly. The single inflate method inflates without a
 * parent and resolves each view in turn. It keeps the id being searched in one local variable that
 * the failure message reads, and throws a NullPointerException naming the first id it cannot find.
 * Only after every lookup passes does it cast the root and call the public constructor, which
 * itself just stores its arguments.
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
 * Binding of activity_login_register.xml with the views the code uses.
 */
public final class ActivityLoginRegisterBinding implements ViewBinding {
    public final ConstraintLayout root;

    public final AppCompatImageView ivClose;

    public final AppCompatTextView tvAgree;

    public final AppCompatEditText edtPhone;

    public final AppCompatEditText edtVerifyCode;

    public final AppCompatTextView tvObtainVerifyCode;

    public final AppCompatTextView tvLoginRegister;

    /**
     * No argument is checked here; a binding built directly can hold null fields that inflate
     * would have rejected.
     */
    public ActivityLoginRegisterBinding(ConstraintLayout root, AppCompatImageView ivClose, AppCompatTextView tvAgree, AppCompatEditText edtPhone, AppCompatEditText edtVerifyCode, AppCompatTextView tvObtainVerifyCode, AppCompatTextView tvLoginRegister) {
        this.root = root;
        this.ivClose = ivClose;
        this.tvAgree = tvAgree;
        this.edtPhone = edtPhone;
        this.edtVerifyCode = edtVerifyCode;
        this.tvObtainVerifyCode = tvObtainVerifyCode;
        this.tvLoginRegister = tvLoginRegister;
    }

    @Override
    public View getRoot() {
        return root;
    }

    public static ActivityLoginRegisterBinding inflate(LayoutInflater inflater) {
        View rootView = inflater.inflate(R.layout.activity_login_register, null, false);
        // id always holds the id of the lookup just made, so each throw reports the view that
        // failed; when edt_phone is missing, id equals R.id.edt_phone at the moment
        // getResourceName builds the message.
        int id;
        id = R.id.iv_close;
        AppCompatImageView ivClose = ViewBindings.findChildViewById(rootView, id);
        if (ivClose == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }
        id = R.id.tv_agree;
        AppCompatTextView tvAgree = ViewBindings.findChildViewById(rootView, id);
        if (tvAgree == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }
        id = R.id.edt_phone;
        AppCompatEditText edtPhone = ViewBindings.findChildViewById(rootView, id);
        if (edtPhone == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }
        id = R.id.edt_verify_code;
        AppCompatEditText edtVerifyCode = ViewBindings.findChildViewById(rootView, id);
        if (edtVerifyCode == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }
        id = R.id.tv_obtain_verify_code;
        AppCompatTextView tvObtainVerifyCode = ViewBindings.findChildViewById(rootView, id);
        if (tvObtainVerifyCode == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }
        id = R.id.tv_login_register;
        AppCompatTextView tvLoginRegister = ViewBindings.findChildViewById(rootView, id);
        if (tvLoginRegister == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }
        // The cast assumes the layout's outermost element is a ConstraintLayout; another root type
        // ends in ClassCastException here rather than in a missing-view message.
        return new ActivityLoginRegisterBinding((ConstraintLayout) rootView, ivClose, tvAgree, edtPhone, edtVerifyCode, tvObtainVerifyCode, tvLoginRegister);
    }
}
