/*
 * Binds the wealth history item layout: a root ConstraintLayout with seven required children held
 * in public final fields. Both inflate overloads lead into bind. bind checks each id in field
 * order, throws NullPointerException naming the first absent one, and otherwise builds the
 * binding. A binding returned from bind therefore has no null field.
 */
package com.brarimex.lifescript.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brarimex.lifescript.R;

/**
 * Views of adapter_item_wealth_history.xml used by the code.
 */
public final class AdapterItemWealthHistoryBinding implements ViewBinding {
    public final ConstraintLayout root;

    public final AppCompatTextView tvHistoryDate;

    public final AppCompatTextView tvHistoryLabel;

    public final AppCompatTextView tvHistoryScore;

    public final AppCompatTextView tvHistoryDescription;

    public final LinearLayout llFactors;

    /**
     * Typed as a plain View, so the layout may use any widget class under lock_overlay.
     */
    public final View lockOverlay;

    /**
     * R.id.tv_lock_hint is the same app-wide id used by the stage event binding; this lookup
     * searches only the history item's tree.
     */
    public final AppCompatTextView tvLockHint;

    public AdapterItemWealthHistoryBinding(ConstraintLayout root, AppCompatTextView tvHistoryDate, AppCompatTextView tvHistoryLabel, AppCompatTextView tvHistoryScore, AppCompatTextView tvHistoryDescription, LinearLayout llFactors, View lockOverlay, AppCompatTextView tvLockHint) {
        this.root = root;
        this.tvHistoryDate = tvHistoryDate;
        this.tvHistoryLabel = tvHistoryLabel;
        this.tvHistoryScore = tvHistoryScore;
        this.tvHistoryDescription = tvHistoryDescription;
        this.llFactors = llFactors;
        this.lockOverlay = lockOverlay;
        this.tvLockHint = tvLockHint;
    }

    @Override
    public View getRoot() {
        return root;
    }

    public static AdapterItemWealthHistoryBinding inflate(LayoutInflater inflater) {
        // No parent and no attachment, so the root's layout_ attributes are not applied.
        return inflate(inflater, null, false);
    }

    public static AdapterItemWealthHistoryBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The parent is passed so the inflater can build LayoutParams of the parent's type from
        // the root's layout_ attributes. The inflater still gets false, and attaching is done by
        // hand below.
        View rootView = inflater.inflate(R.layout.adapter_item_wealth_history, parent, false);
        // Requires a non-null parent when true. The view is added before bind, so a bind failure
        // leaves it attached.
        if (attachToParent) {
            parent.addView(rootView);
        }
        return bind(rootView);
    }

    /**
     * Works on any tree already inflated from this layout. Each check throws directly instead of
     * jumping to one shared throw, and the messages have the same form as in the stage event
     * binding.
     */
    public static AdapterItemWealthHistoryBinding bind(View rootView) {
        // Searches only below rootView, so an id on the root element itself is not found here.
        AppCompatTextView tvHistoryDate = ViewBindings.findChildViewById(rootView, R.id.tv_history_date);
        if (tvHistoryDate == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.tv_history_date));
        }
        AppCompatTextView tvHistoryLabel = ViewBindings.findChildViewById(rootView, R.id.tv_history_label);
        if (tvHistoryLabel == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.tv_history_label));
        }
        AppCompatTextView tvHistoryScore = ViewBindings.findChildViewById(rootView, R.id.tv_history_score);
        if (tvHistoryScore == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.tv_history_score));
        }
        AppCompatTextView tvHistoryDescription = ViewBindings.findChildViewById(rootView, R.id.tv_history_description);
        if (tvHistoryDescription == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.tv_history_description));
        }
        LinearLayout llFactors = ViewBindings.findChildViewById(rootView, R.id.ll_factors);
        if (llFactors == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.ll_factors));
        }
        View lockOverlay = ViewBindings.findChildViewById(rootView, R.id.lock_overlay);
        if (lockOverlay == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.lock_overlay));
        }
        AppCompatTextView tvLockHint = ViewBindings.findChildViewById(rootView, R.id.tv_lock_hint);
        if (tvLockHint == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.tv_lock_hint));
        }
        // The cast fails with ClassCastException if the root element is not a ConstraintLayout.
        return new AdapterItemWealthHistoryBinding((ConstraintLayout) rootView, tvHistoryDate, tvHistoryLabel, tvHistoryScore, tvHistoryDescription, llFactors, lockOverlay, tvLockHint);
    }
}
