/*
 * Inflates the wealth detail layout and exposes its root FrameLayout and eighteen child views as
 * public final fields. These cover a dim view, a SwipeDismissLayout with a content panel, header
 * text, score values, a history RecyclerView and an empty-state panel. inflate is the single
 * factory: it inflates without a parent, checks each id in a fixed order and throws
 * NullPointerException on the first absent one. Otherwise it builds the binding, so every field of
 * a binding it returns is non-null. The data-state and empty-state views are bound together, and
 * nothing here decides which one is visible.
 */
package com.brarimex.lifescript.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brarimex.lifescript.R;
import com.brarimex.lifescript.ui.view.SwipeDismissLayout;

/**
 * Views of activity_wealth_detail.xml used by the code.
 */
public final class ActivityWealthDetailBinding implements ViewBinding {
    /**
     * Top-level view of the layout. inflate casts the inflated root to FrameLayout, so a different
     * root element fails with ClassCastException rather than the NullPointerException used for
     * missing children.
     */
    public final FrameLayout root;

    /**
     * Typed as a plain View, so any widget class carrying R.id.view_dim in the layout passes the
     * lookup.
     */
    public final View viewDim;

    /**
     * Typed as the app's own SwipeDismissLayout, and the lookup result is cast to it. The layout
     * must declare that class, or a subclass, under this id.
     */
    public final SwipeDismissLayout swipeDismissLayout;

    public final ConstraintLayout contentLayout;

    public final AppCompatImageView ivClose;

    public final AppCompatTextView tvTitle;

    public final AppCompatTextView tvTitleEn;

    public final AppCompatTextView tvHelp;

    /**
     * Both clDataState and clEmptyState must exist in the layout. The binding holds both at once
     * and sets no visibility itself.
     */
    public final ConstraintLayout clDataState;

    public final AppCompatTextView tvCurrentScore;

    public final AppCompatTextView tvAvgValue;

    public final AppCompatTextView tvMaxValue;

    public final AppCompatTextView tvMinValue;

    /**
     * Typed as a text view, so if the layout puts another widget class under tv_calibrate, it
     * fails at the cast, not at the null check.
     */
    public final AppCompatTextView tvCalibrate;

    public final RecyclerView rcvHistory;

    public final ConstraintLayout clEmptyState;

    public final AppCompatTextView tvEmptySubtitle;

    public final AppCompatTextView tvEmptyDescription;

    /**
     * Bound as AppCompatTextView, so the element under btn_empty_action must be that class or a
     * subclass.
     */
    public final AppCompatTextView btnEmptyAction;

    /**
     * Takes nineteen positional parameters, most of the same type, so swapping two text views in a
     * call still compiles. inflate passes them in declaration order.
     */
    public ActivityWealthDetailBinding(FrameLayout root, View viewDim, SwipeDismissLayout swipeDismissLayout, ConstraintLayout contentLayout, AppCompatImageView ivClose, AppCompatTextView tvTitle, AppCompatTextView tvTitleEn, AppCompatTextView tvHelp, ConstraintLayout clDataState, AppCompatTextView tvCurrentScore, AppCompatTextView tvAvgValue, AppCompatTextView tvMaxValue, AppCompatTextView tvMinValue, AppCompatTextView tvCalibrate, RecyclerView rcvHistory, ConstraintLayout clEmptyState, AppCompatTextView tvEmptySubtitle, AppCompatTextView tvEmptyDescription, AppCompatTextView btnEmptyAction) {
        this.root = root;
        this.viewDim = viewDim;
        this.swipeDismissLayout = swipeDismissLayout;
        this.contentLayout = contentLayout;
        this.ivClose = ivClose;
        this.tvTitle = tvTitle;
        this.tvTitleEn = tvTitleEn;
        this.tvHelp = tvHelp;
        this.clDataState = clDataState;
        this.tvCurrentScore = tvCurrentScore;
        this.tvAvgValue = tvAvgValue;
        this.tvMaxValue = tvMaxValue;
        this.tvMinValue = tvMinValue;
        this.tvCalibrate = tvCalibrate;
        this.rcvHistory = rcvHistory;
        this.clEmptyState = clEmptyState;
        this.tvEmptySubtitle = tvEmptySubtitle;
        this.tvEmptyDescription = tvEmptyDescription;
        this.btnEmptyAction = btnEmptyAction;
    }

    @Override
    public View getRoot() {
        return root;
    }

    public static ActivityWealthDetailBinding inflate(LayoutInflater inflater) {
        // The null parent with attachToParent false returns the detached root, and its layout_
        // attributes are not applied because no parent exists to build params from.
        View rootView = inflater.inflate(R.layout.activity_wealth_detail, null, false);
        // Checks follow field order from view_dim to btn_empty_action. The first absent id is the
        // one reported, and later ids are not examined.
        View viewDim = ViewBindings.findChildViewById(rootView, R.id.view_dim);
        if (viewDim == null) {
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
        AppCompatImageView ivClose = ViewBindings.findChildViewById(rootView, R.id.iv_close);
        if (ivClose == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.iv_close));
        }
        // R.id values are shared across the app, so the same iv_close id is used here and in the
        // calibration binding. Each search still stays inside this inflated tree only.
        AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, R.id.tv_title);
        if (tvTitle == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.tv_title));
        }
        AppCompatTextView tvTitleEn = ViewBindings.findChildViewById(rootView, R.id.tv_title_en);
        if (tvTitleEn == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.tv_title_en));
        }
        AppCompatTextView tvHelp = ViewBindings.findChildViewById(rootView, R.id.tv_help);
        if (tvHelp == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.tv_help));
        }
        ConstraintLayout clDataState = ViewBindings.findChildViewById(rootView, R.id.cl_data_state);
        if (clDataState == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.cl_data_state));
        }
        AppCompatTextView tvCurrentScore = ViewBindings.findChildViewById(rootView, R.id.tv_current_score);
        if (tvCurrentScore == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.tv_current_score));
        }
        AppCompatTextView tvAvgValue = ViewBindings.findChildViewById(rootView, R.id.tv_avg_value);
        if (tvAvgValue == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.tv_avg_value));
        }
        AppCompatTextView tvMaxValue = ViewBindings.findChildViewById(rootView, R.id.tv_max_value);
        if (tvMaxValue == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.tv_max_value));
        }
        AppCompatTextView tvMinValue = ViewBindings.findChildViewById(rootView, R.id.tv_min_value);
        if (tvMinValue == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.tv_min_value));
        }
        AppCompatTextView tvCalibrate = ViewBindings.findChildViewById(rootView, R.id.tv_calibrate);
        if (tvCalibrate == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.tv_calibrate));
        }
        // The RecyclerView is only located here; nothing in the binding configures it.
        RecyclerView rcvHistory = ViewBindings.findChildViewById(rootView, R.id.rcv_history);
        if (rcvHistory == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.rcv_history));
        }
        ConstraintLayout clEmptyState = ViewBindings.findChildViewById(rootView, R.id.cl_empty_state);
        if (clEmptyState == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.cl_empty_state));
        }
        AppCompatTextView tvEmptySubtitle = ViewBindings.findChildViewById(rootView, R.id.tv_empty_subtitle);
        if (tvEmptySubtitle == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.tv_empty_subtitle));
        }
        AppCompatTextView tvEmptyDescription = ViewBindings.findChildViewById(rootView, R.id.tv_empty_description);
        if (tvEmptyDescription == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.tv_empty_description));
        }
        AppCompatTextView btnEmptyAction = ViewBindings.findChildViewById(rootView, R.id.btn_empty_action);
        if (btnEmptyAction == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.btn_empty_action));
        }
        // Reached only after all eighteen children were found, so no argument passed here is null.
        return new ActivityWealthDetailBinding((FrameLayout) rootView, viewDim, swipeDismissLayout, contentLayout, ivClose, tvTitle, tvTitleEn, tvHelp, clDataState, tvCurrentScore, tvAvgValue, tvMaxValue, tvMinValue, tvCalibrate, rcvHistory, clEmptyState, tvEmptySubtitle, tvEmptyDescription, btnEmptyAction);
    }
}
