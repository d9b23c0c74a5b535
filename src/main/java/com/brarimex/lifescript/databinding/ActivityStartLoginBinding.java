/*
 * Inflates activity_start_login into a ConstraintLayout root and finds four child views by ID,
 * failing with NullPointerException on the first one that is absent. The static inflate method
 * does all the work and hands the results to the constructor, which only stores them.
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
 * Binding of activity_start_login.xml with the views the code uses.
 */
public final class ActivityStartLoginBinding implements ViewBinding {
    public final ConstraintLayout root;

    public final AppCompatTextView tvLetGo;

    public final AppCompatImageView ivWechatLogin;

    public final AppCompatImageView ivPhoneLogin;

    public final AppCompatTextView tvOtherLoginDivider;

    /**
     * Only stores the references; the non-null checks live in inflate.
     */
    public ActivityStartLoginBinding(ConstraintLayout root, AppCompatTextView tvLetGo, AppCompatImageView ivWechatLogin, AppCompatImageView ivPhoneLogin, AppCompatTextView tvOtherLoginDivider) {
        this.root = root;
        this.tvLetGo = tvLetGo;
        this.ivWechatLogin = ivWechatLogin;
        this.ivPhoneLogin = ivPhoneLogin;
        this.tvOtherLoginDivider = tvOtherLoginDivider;
    }

    @Override
    public View getRoot() {
        return root;
    }

    public static ActivityStartLoginBinding inflate(LayoutInflater inflater) {
        // No parent is given, so the returned root is unattached and the layout root's layout_
        // attributes yield no layout params.
        View rootView = inflater.inflate(R.layout.activity_start_login, null, false);
        // id is reassigned before each lookup, so a thrown message always names the resource that
        // was just searched for. Reading it from this one variable keeps each message paired with
        // its own lookup.
        int id;
        id = R.id.tv_let_go;
        AppCompatTextView tvLetGo = ViewBindings.findChildViewById(rootView, id);
        if (tvLetGo == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }
        id = R.id.iv_wechat_login;
        AppCompatImageView ivWechatLogin = ViewBindings.findChildViewById(rootView, id);
        if (ivWechatLogin == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }
        id = R.id.iv_phone_login;
        AppCompatImageView ivPhoneLogin = ViewBindings.findChildViewById(rootView, id);
        if (ivPhoneLogin == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }
        id = R.id.tv_other_login_divider;
        AppCompatTextView tvOtherLoginDivider = ViewBindings.findChildViewById(rootView, id);
        if (tvOtherLoginDivider == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }
        // Requires the layout root to be a ConstraintLayout; otherwise ClassCastException is
        // thrown once every lookup has succeeded.
        return new ActivityStartLoginBinding((ConstraintLayout) rootView, tvLetGo, ivWechatLogin, ivPhoneLogin, tvOtherLoginDivider);
    }
}
