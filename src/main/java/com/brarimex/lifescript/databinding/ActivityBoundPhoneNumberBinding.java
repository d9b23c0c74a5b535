/*
 * Inflates activity_bound_phone_number without a parent, finds the close icon and two text views
 * by ID, throws a NullPointerException naming the first one missing, and stores them with the
 * ConstraintLayout root.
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
 * Views of activity_bound_phone_number.xml used by the code.
 */
public final class ActivityBoundPhoneNumberBinding implements ViewBinding {
    public final ConstraintLayout root;

    public final AppCompatImageView ivClose;

    public final AppCompatTextView tvPhone;

    public final AppCompatTextView tvSwitch;

    /**
     * Stores the views without checking them; inflate does the null checks.
     */
    public ActivityBoundPhoneNumberBinding(ConstraintLayout root, AppCompatImageView ivClose, AppCompatTextView tvPhone, AppCompatTextView tvSwitch) {
        this.root = root;
        this.ivClose = ivClose;
        this.tvPhone = tvPhone;
        this.tvSwitch = tvSwitch;
    }

    @Override
    public View getRoot() {
        return root;
    }

    public static ActivityBoundPhoneNumberBinding inflate(LayoutInflater inflater) {
        // A null parent with attachToRoot false returns the layout root itself, detached.
        View rootView = inflater.inflate(R.layout.activity_bound_phone_number, null, false);
        // Searches only below the root, so a view with this ID on the root itself would not be
        // found.
        AppCompatImageView ivClose = ViewBindings.findChildViewById(rootView, R.id.iv_close);
        if (ivClose == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.iv_close));
        }
        AppCompatTextView tvPhone = ViewBindings.findChildViewById(rootView, R.id.tv_phone);
        if (tvPhone == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.tv_phone));
        }
        // Checked last, so a missing tv_switch is reported only when the two lookups above
        // succeeded.
        AppCompatTextView tvSwitch = ViewBindings.findChildViewById(rootView, R.id.tv_switch);
        if (tvSwitch == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.tv_switch));
        }
        // The cast requires the layout's top element to be a ConstraintLayout.
        return new ActivityBoundPhoneNumberBinding((ConstraintLayout) rootView, ivClose, tvPhone, tvSwitch);
    }
}
