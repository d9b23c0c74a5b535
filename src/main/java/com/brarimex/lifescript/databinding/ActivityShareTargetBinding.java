/*
 * Inflates activity_share_target into a FrameLayout root and looks up ten child views by ID,
 * keeping each in a public final field so callers need no lookups of their own. Control runs
 * through the static inflate method. It inflates the layout and checks the views one at a time,
 * throwing on the first one that is absent. It then passes every reference to the constructor. An
 * instance holds nothing beyond these references, and getRoot returns the same root that was
 * inflated.
 */
package com.brarimex.lifescript.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brarimex.lifescript.R;
import com.brarimex.lifescript.ui.view.SwipeDismissLayout;
import com.github.mikephil.charting.charts.LineChart;

/**
 * Views of activity_share_target.xml used by the code.
 */
public final class ActivityShareTargetBinding implements ViewBinding {
    /**
     * This field is public as well as returned by getRoot, so callers can use it with its
     * FrameLayout type while getRoot exposes it only as a View.
     */
    public final FrameLayout root;

    public final View viewDim;

    public final SwipeDismissLayout swipeDismissLayout;

    public final ConstraintLayout contentLayout;

    public final AppCompatImageView ivFinish;

    public final ConstraintLayout cardShare;

    public final AppCompatTextView tvTitle;

    public final AppCompatTextView tvDate;

    public final AppCompatTextView tvAverage;

    public final LineChart lineChart;

    public final AppCompatTextView tvShare;

    /**
     * Stores the references without any checks. Only inflate guarantees that none of them is null,
     * so building an instance directly skips that guarantee.
     */
    public ActivityShareTargetBinding(FrameLayout root, View viewDim, SwipeDismissLayout swipeDismissLayout, ConstraintLayout contentLayout, AppCompatImageView ivFinish, ConstraintLayout cardShare, AppCompatTextView tvTitle, AppCompatTextView tvDate, AppCompatTextView tvAverage, LineChart lineChart, AppCompatTextView tvShare) {
        this.root = root;
        this.viewDim = viewDim;
        this.swipeDismissLayout = swipeDismissLayout;
        this.contentLayout = contentLayout;
        this.ivFinish = ivFinish;
        this.cardShare = cardShare;
        this.tvTitle = tvTitle;
        this.tvDate = tvDate;
        this.tvAverage = tvAverage;
        this.lineChart = lineChart;
        this.tvShare = tvShare;
    }

    @Override
    public View getRoot() {
        return root;
    }

    public static ActivityShareTargetBinding inflate(LayoutInflater inflater) {
        // With a null parent and attachToParent false, the view is attached nowhere, and any
        // layout_ attributes on the layout's root element are not turned into layout params. The
        // caller decides where the view goes.
        View rootView = inflater.inflate(R.layout.activity_share_target, null, false);
        // findChildViewById searches the views below rootView but not rootView itself, so these
        // IDs must sit on descendants of the root. Lookups run in this order and the first null
        // throws, so the message names that view and later views are never checked.
        View viewDim = ViewBindings.findChildViewById(rootView, R.id.view_dim);
        if (viewDim == null) {
            // getResourceName turns the int ID into its readable name, such as
            // com.brarimex.lifescript:id/view_dim, so the failure says which view the layout
            // lacks.
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.view_dim));
        }
        SwipeDismissLayout swipeDismissLayout = ViewBindings.findChildViewById(rootView, R.id.swipe_dismiss_layout);
        if (swipeDismissLayout == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.swipe_dismiss_layout));
        }
        ConstraintLayout contentLayout = ViewBindings.findChildViewById(rootView, R.id.content_layout);
        if (contentLayout == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.content_layout));
        }
        AppCompatImageView ivFinish = ViewBindings.findChildViewById(rootView, R.id.iv_finish);
        if (ivFinish == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.iv_finish));
        }
        ConstraintLayout cardShare = ViewBindings.findChildViewById(rootView, R.id.card_share);
        if (cardShare == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.card_share));
        }
        AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, R.id.tv_title);
        if (tvTitle == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.tv_title));
        }
        AppCompatTextView tvDate = ViewBindings.findChildViewById(rootView, R.id.tv_date);
        if (tvDate == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.tv_date));
        }
        AppCompatTextView tvAverage = ViewBindings.findChildViewById(rootView, R.id.tv_average);
        if (tvAverage == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.tv_average));
        }
        LineChart lineChart = ViewBindings.findChildViewById(rootView, R.id.line_chart);
        if (lineChart == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.line_chart));
        }
        AppCompatTextView tvShare = ViewBindings.findChildViewById(rootView, R.id.tv_share);
        if (tvShare == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.tv_share));
        }
        // The cast requires the layout's root element to be a FrameLayout. Any other root type
        // fails here with ClassCastException, after all lookups have passed.
        return new ActivityShareTargetBinding((FrameLayout) rootView, viewDim, swipeDismissLayout, contentLayout, ivFinish, cardShare, tvTitle, tvDate, tvAverage, lineChart, tvShare);
    }
}
