/*
 * Gives direct access to the back icon, continue text and curve image of the user-info live
 * screen. inflate builds the layout without a parent and checks the three children in that order.
 * It throws on the first one it cannot find and otherwise wraps the ConstraintLayout root.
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
 * Binding of fragment_userinfo_live.xml with the views the code uses.
 */
public final class FragmentUserinfoLiveBinding implements ViewBinding {
    public final ConstraintLayout root;

    public final AppCompatImageView ivBack;

    public final AppCompatTextView tvContinue;

    public final AppCompatImageView ivCurve;

    /**
     * Stores the views unchecked; only inflate guarantees they are present.
     */
    public FragmentUserinfoLiveBinding(ConstraintLayout root, AppCompatImageView ivBack, AppCompatTextView tvContinue, AppCompatImageView ivCurve) {
        this.root = root;
        this.ivBack = ivBack;
        this.tvContinue = tvContinue;
        this.ivCurve = ivCurve;
    }

    @Override
    public View getRoot() {
        return root;
    }

    public static FragmentUserinfoLiveBinding inflate(LayoutInflater inflater) {
        View rootView = inflater.inflate(R.layout.fragment_userinfo_live, null, false);
        // One variable serves both the lookup and its error text, so the message always names the
        // view that was looked up.
        int id;
        id = R.id.iv_back;
        AppCompatImageView ivBack = ViewBindings.findChildViewById(rootView, id);
        if (ivBack == null) {
            // If both iv_back and iv_curve were missing, only iv_back would appear here, because
            // later lookups never run.
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }
        id = R.id.tv_continue;
        AppCompatTextView tvContinue = ViewBindings.findChildViewById(rootView, id);
        if (tvContinue == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }
        id = R.id.iv_curve;
        AppCompatImageView ivCurve = ViewBindings.findChildViewById(rootView, id);
        if (ivCurve == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }
        // The cast requires the layout's top element to be a ConstraintLayout.
        return new FragmentUserinfoLiveBinding((ConstraintLayout) rootView, ivBack, tvContinue, ivCurve);
    }
}
