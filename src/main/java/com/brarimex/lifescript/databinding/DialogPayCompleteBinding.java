/*
 * Inflates the dialog_pay_complete layout and resolves its four child views in one pass, throwing
 * on the first that is missing. There is no bind or parent-taking variant, so the root always
 * comes back unattached.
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
 * Views of dialog_pay_complete.xml used by the code.
 */
public final class DialogPayCompleteBinding implements ViewBinding {
    /**
     * Public top view, also returned by getRoot. inflate casts the inflated root to
     * ConstraintLayout, so another root type fails with ClassCastException.
     */
    public final ConstraintLayout root;

    public final AppCompatImageView ivClose;

    public final AppCompatImageView ivAnim;

    public final AppCompatTextView tvDifference;

    public final AppCompatTextView tvStartTrip;

    public DialogPayCompleteBinding(ConstraintLayout root, AppCompatImageView ivClose, AppCompatImageView ivAnim, AppCompatTextView tvDifference, AppCompatTextView tvStartTrip) {
        this.root = root;
        this.ivClose = ivClose;
        this.ivAnim = ivAnim;
        this.tvDifference = tvDifference;
        this.tvStartTrip = tvStartTrip;
    }

    @Override
    public View getRoot() {
        return root;
    }

    public static DialogPayCompleteBinding inflate(LayoutInflater inflater) {
        // With a null parent, the root's own layout_ attributes produce no LayoutParams.
        View rootView = inflater.inflate(R.layout.dialog_pay_complete, null, false);
        // Lookups go in field order, and each throws at once with the resource name of the id it
        // missed, so a missing iv_close reports iv_close even if others are missing too.
        AppCompatImageView ivClose = ViewBindings.findChildViewById(rootView, R.id.iv_close);
        if (ivClose == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.iv_close));
        }
        AppCompatImageView ivAnim = ViewBindings.findChildViewById(rootView, R.id.iv_anim);
        if (ivAnim == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.iv_anim));
        }
        AppCompatTextView tvDifference = ViewBindings.findChildViewById(rootView, R.id.tv_difference);
        if (tvDifference == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.tv_difference));
        }
        AppCompatTextView tvStartTrip = ViewBindings.findChildViewById(rootView, R.id.tv_start_trip);
        if (tvStartTrip == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.tv_start_trip));
        }
        // Reached only when all four lookups succeeded.
        return new DialogPayCompleteBinding((ConstraintLayout) rootView, ivClose, ivAnim, tvDifference, tvStartTrip);
    }
}
