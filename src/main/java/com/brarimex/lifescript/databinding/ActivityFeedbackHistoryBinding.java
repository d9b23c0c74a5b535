/*
 * Inflates the activity_feedback_history layout with no parent and binds its FrameLayout root and
 * six child views: a dim view, a swipe-dismiss container, the content area, a close image, a
 * history list and an empty-state text. inflate searches for each child in order and throws a
 * NullPointerException naming the first ID it does not find. It constructs the binding only once
 * all six are present, and callers read the public final fields or call getRoot.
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
 * Views of activity_feedback_history.xml used by the code.
 */
public final class ActivityFeedbackHistoryBinding implements ViewBinding {
    public final FrameLayout root;

    public final View viewDim;

    public final SwipeDismissLayout swipeDismissLayout;

    public final ConstraintLayout contentLayout;

    public final AppCompatImageView ivClose;

    public final RecyclerView rcvFeedbackHistory;

    public final AppCompatTextView tvEmpty;

    /**
     * Accepts the views as given without checks; inflate ensures they are non-null.
     */
    public ActivityFeedbackHistoryBinding(FrameLayout root, View viewDim, SwipeDismissLayout swipeDismissLayout, ConstraintLayout contentLayout, AppCompatImageView ivClose, RecyclerView rcvFeedbackHistory, AppCompatTextView tvEmpty) {
        this.root = root;
        this.viewDim = viewDim;
        this.swipeDismissLayout = swipeDismissLayout;
        this.contentLayout = contentLayout;
        this.ivClose = ivClose;
        this.rcvFeedbackHistory = rcvFeedbackHistory;
        this.tvEmpty = tvEmpty;
    }

    @Override
    public View getRoot() {
        // Returns the FrameLayout root typed as View, the same object as the public root field.
        return root;
    }

    public static ActivityFeedbackHistoryBinding inflate(LayoutInflater inflater) {
        // Inflated with no parent, so no layout params come from the root's layout_ attributes
        // until the root is added somewhere.
        View rootView = inflater.inflate(R.layout.activity_feedback_history, null, false);
        // Each missing view throws on the spot, so the message names the first absent ID in this
        // order, for example id/view_dim before any later view.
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
        // Both the list and the empty-state text are required. A layout that drops either one
        // fails here rather than when it is later shown.
        RecyclerView rcvFeedbackHistory = ViewBindings.findChildViewById(rootView, R.id.rcv_feedback_history);
        if (rcvFeedbackHistory == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.rcv_feedback_history));
        }
        AppCompatTextView tvEmpty = ViewBindings.findChildViewById(rootView, R.id.tv_empty);
        if (tvEmpty == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.tv_empty));
        }
        // Reached only after all six lookups succeed; the cast requires the layout root to be a
        // FrameLayout.
        return new ActivityFeedbackHistoryBinding((FrameLayout) rootView, viewDim, swipeDismissLayout, contentLayout, ivClose, rcvFeedbackHistory, tvEmpty);
    }
}
