/*
 * Inflates the dialog_pay_platform layout and collects its six child views into public final
 * fields, two of them ConstraintLayouts below the root. There is only the one-argument inflate,
 * which both inflates and checks every view, throwing on the first missing id.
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
 * Views of dialog_pay_platform.xml used by the code.
 */
public final class DialogPayPlatformBinding implements ViewBinding {
    /**
     * Outer ConstraintLayout, distinct from clWechatPay and clAliPay, which are found below it by
     * id.
     */
    public final ConstraintLayout root;

    public final AppCompatTextView tvAmount;

    public final ConstraintLayout clWechatPay;

    public final AppCompatImageView cbWxChoose;

    public final ConstraintLayout clAliPay;

    public final AppCompatImageView cbAliChoose;

    public final AppCompatTextView tvPay;

    public DialogPayPlatformBinding(ConstraintLayout root, AppCompatTextView tvAmount, ConstraintLayout clWechatPay, AppCompatImageView cbWxChoose, ConstraintLayout clAliPay, AppCompatImageView cbAliChoose, AppCompatTextView tvPay) {
        this.root = root;
        this.tvAmount = tvAmount;
        this.clWechatPay = clWechatPay;
        this.cbWxChoose = cbWxChoose;
        this.clAliPay = clAliPay;
        this.cbAliChoose = cbAliChoose;
        this.tvPay = tvPay;
    }

    @Override
    public View getRoot() {
        return root;
    }

    public static DialogPayPlatformBinding inflate(LayoutInflater inflater) {
        // No parent is passed, so the root is returned unattached and without LayoutParams from
        // its layout_ attributes.
        View rootView = inflater.inflate(R.layout.dialog_pay_platform, null, false);
        // Six lookups run in field order, and each ends the method with a NullPointerException
        // naming its id when the view is absent. Example: if tv_amount and cl_wechat_pay are found
        // but cb_wx_choose is missing, the message names cb_wx_choose and the last three are never
        // searched.
        AppCompatTextView tvAmount = ViewBindings.findChildViewById(rootView, R.id.tv_amount);
        if (tvAmount == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.tv_amount));
        }
        ConstraintLayout clWechatPay = ViewBindings.findChildViewById(rootView, R.id.cl_wechat_pay);
        if (clWechatPay == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.cl_wechat_pay));
        }
        AppCompatImageView cbWxChoose = ViewBindings.findChildViewById(rootView, R.id.cb_wx_choose);
        if (cbWxChoose == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.cb_wx_choose));
        }
        ConstraintLayout clAliPay = ViewBindings.findChildViewById(rootView, R.id.cl_ali_pay);
        if (clAliPay == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.cl_ali_pay));
        }
        AppCompatImageView cbAliChoose = ViewBindings.findChildViewById(rootView, R.id.cb_ali_choose);
        if (cbAliChoose == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.cb_ali_choose));
        }
        AppCompatTextView tvPay = ViewBindings.findChildViewById(rootView, R.id.tv_pay);
        if (tvPay == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.tv_pay));
        }
        // The cast assumes the layout root is a ConstraintLayout; any other type throws
        // ClassCastException here.
        return new DialogPayPlatformBinding((ConstraintLayout) rootView, tvAmount, clWechatPay, cbWxChoose, clAliPay, cbAliChoose, tvPay);
    }
}
