/*
 * Inflates activity_all_pay_plan without a parent and looks up fourteen child views by ID, failing
 * fast with a NullPointerException that names the first missing ID. The found views and the root
 * FrameLayout go to the constructor, which only stores them, and callers then reach each view
 * through its public final field.
 */
package com.brarimex.lifescript.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brarimex.lifescript.R;
import com.brarimex.lifescript.ui.view.SwipeDismissLayout;

/**
 * Views of activity_all_pay_plan.xml used by the code.
 */
public final class ActivityAllPayPlanBinding implements ViewBinding {
    /**
     * The top view of the layout; inflate requires it to be a FrameLayout.
     */
    public final FrameLayout root;

    public final View viewDim;

    public final SwipeDismissLayout swipeDismissLayout;

    public final ConstraintLayout contentLayout;

    public final AppCompatImageView ivClose;

    public final AppCompatTextView tvLabel;

    public final AppCompatTextView tvVipHint;

    /**
     * A ConstraintLayout Group: changing its visibility changes that of every view it references.
     */
    public final Group groupVipUpgrade;

    public final AppCompatTextView tvVipUpgrade;

    public final RecyclerView rcvMember;

    public final RecyclerView rcvComment;

    public final AppCompatTextView tvUnlock;

    public final AppCompatTextView tvVipDifference;

    public final View viewWelfareDim;

    public final ConstraintLayout clGradientContainer;

    /**
     * Stores the views as given, without null checks; inflate is where missing views are caught.
     */
    public ActivityAllPayPlanBinding(FrameLayout root, View viewDim, SwipeDismissLayout swipeDismissLayout, ConstraintLayout contentLayout, AppCompatImageView ivClose, AppCompatTextView tvLabel, AppCompatTextView tvVipHint, Group groupVipUpgrade, AppCompatTextView tvVipUpgrade, RecyclerView rcvMember, RecyclerView rcvComment, AppCompatTextView tvUnlock, AppCompatTextView tvVipDifference, View viewWelfareDim, ConstraintLayout clGradientContainer) {
        this.root = root;
        this.viewDim = viewDim;
        this.swipeDismissLayout = swipeDismissLayout;
        this.contentLayout = contentLayout;
        this.ivClose = ivClose;
        this.tvLabel = tvLabel;
        this.tvVipHint = tvVipHint;
        this.groupVipUpgrade = groupVipUpgrade;
        this.tvVipUpgrade = tvVipUpgrade;
        this.rcvMember = rcvMember;
        this.rcvComment = rcvComment;
        this.tvUnlock = tvUnlock;
        this.tvVipDifference = tvVipDifference;
        this.viewWelfareDim = viewWelfareDim;
        this.clGradientContainer = clGradientContainer;
    }

    @Override
    public View getRoot() {
        return root;
    }

    /**
     * Each call inflates a new, independent view tree.
     */
    public static ActivityAllPayPlanBinding inflate(LayoutInflater inflater) {
        // With a null parent and attachToRoot false, the root gets no layout params from a parent,
        // and whoever displays it supplies them.
        View rootView = inflater.inflate(R.layout.activity_all_pay_plan, null, false);
        // findChildViewById searches the descendants of rootView, not rootView itself, and returns
        // null when no view has the ID.
        View viewDim = ViewBindings.findChildViewById(rootView, R.id.view_dim);
        if (viewDim == null) {
            // getResourceName turns the ID into its package:id/name form, so the message says
            // which view is absent.
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.view_dim));
        }
        // The type comes from the generic return, so a view of another class under this ID fails
        // with ClassCastException here.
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
        AppCompatTextView tvLabel = ViewBindings.findChildViewById(rootView, R.id.tv_label);
        if (tvLabel == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.tv_label));
        }
        // Every lookup below repeats this find-then-throw pattern, so one missing ID stops
        // inflation before any binding exists.
        AppCompatTextView tvVipHint = ViewBindings.findChildViewById(rootView, R.id.tv_vip_hint);
        if (tvVipHint == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.tv_vip_hint));
        }
        // The Group is checked like any view, so the layout must declare it even though it draws
        // nothing.
        Group groupVipUpgrade = ViewBindings.findChildViewById(rootView, R.id.group_vip_upgrade);
        if (groupVipUpgrade == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.group_vip_upgrade));
        }
        // Looked up on its own, separately from groupVipUpgrade, so code can change its text
        // directly.
        AppCompatTextView tvVipUpgrade = ViewBindings.findChildViewById(rootView, R.id.tv_vip_upgrade);
        if (tvVipUpgrade == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.tv_vip_upgrade));
        }
        // Only the view is found here; no adapter or layout manager is set.
        RecyclerView rcvMember = ViewBindings.findChildViewById(rootView, R.id.rcv_member);
        if (rcvMember == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.rcv_member));
        }
        RecyclerView rcvComment = ViewBindings.findChildViewById(rootView, R.id.rcv_comment);
        if (rcvComment == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.rcv_comment));
        }
        // Found like the other text views; no text or listener is set at this stage.
        AppCompatTextView tvUnlock = ViewBindings.findChildViewById(rootView, R.id.tv_unlock);
        if (tvUnlock == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.tv_unlock));
        }
        AppCompatTextView tvVipDifference = ViewBindings.findChildViewById(rootView, R.id.tv_vip_difference);
        if (tvVipDifference == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.tv_vip_difference));
        }
        View viewWelfareDim = ViewBindings.findChildViewById(rootView, R.id.view_welfare_dim);
        if (viewWelfareDim == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.view_welfare_dim));
        }
        // This is the last lookup; reaching the constructor means all fourteen views were found.
        ConstraintLayout clGradientContainer = ViewBindings.findChildViewById(rootView, R.id.cl_gradient_container);
        if (clGradientContainer == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.cl_gradient_container));
        }
        // The unchecked cast needs the layout's top element to be a FrameLayout; any other root
        // throws ClassCastException.
        return new ActivityAllPayPlanBinding((FrameLayout) rootView, viewDim, swipeDismissLayout, contentLayout, ivClose, tvLabel, tvVipHint, groupVipUpgrade, tvVipUpgrade, rcvMember, rcvComment, tvUnlock, tvVipDifference, viewWelfareDim, clGradientContainer);
    }
}
