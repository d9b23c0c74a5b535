/*
 * Inflates activity_order_record and holds its FrameLayout root plus four descendant views looked
 * up by id. inflate creates the tree with no parent and checks each view in turn. It throws a
 * NullPointerException naming the first missing id, so a binding it returns has all fields set,
 * while the public constructor only stores its arguments.
 */
package com.brarimex.lifescript.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brarimex.lifescript.R;
import com.brarimex.lifescript.ui.view.SwipeDismissLayout;

/**
 * Views of activity_order_record.xml used by the code.
 */
public final class ActivityOrderRecordBinding implements ViewBinding {
    public final FrameLayout root;

    public final View viewDim;

    public final SwipeDismissLayout swipeDismissLayout;

    public final ConstraintLayout contentLayout;

    public final AppCompatImageView ivClose;

    /**
     * Stores the arguments without checks, so it gives none of inflate's non-null guarantee.
     */
    public ActivityOrderRecordBinding(FrameLayout root, View viewDim, SwipeDismissLayout swipeDismissLayout, ConstraintLayout contentLayout, AppCompatImageView ivClose) {
        this.root = root;
        this.viewDim = viewDim;
        this.swipeDismissLayout = swipeDismissLayout;
        this.contentLayout = contentLayout;
        this.ivClose = ivClose;
    }

    @Override
    public View getRoot() {
        return root;
    }

    public static ActivityOrderRecordBinding inflate(LayoutInflater inflater) {
        View rootView = inflater.inflate(R.layout.activity_order_record, null, false);
        // Each lookup is checked before the next starts; if content_layout were missing, view_dim
        // and swipe_dismiss_layout are found first, the exception then names content_layout, and
        // iv_close is never searched.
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
        // The root must be a FrameLayout for this cast to succeed; otherwise ClassCastException is
        // thrown after all four lookups.
        return new ActivityOrderRecordBinding((FrameLayout) rootView, viewDim, swipeDismissLayout, contentLayout, ivClose);
    }
}
