/*
 * Inflates the activity_growth_lens_detail layout and bundles its FrameLayout root with seven
 * descendant views looked up by id, giving screen code direct typed access to them. inflate is the
 * checked path: it inflates detached from any parent and resolves the views one after another. It
 * stops with a NullPointerException that names the first id not found, so whatever it returns has
 * no null field. The public constructor performs no checks of its own, and getRoot exposes the
 * same root reference stored at construction.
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
 * Views of activity_growth_lens_detail.xml used by the code.
 */
public final class ActivityGrowthLensDetailBinding implements ViewBinding {
    public final FrameLayout root;

    public final View viewDim;

    public final SwipeDismissLayout swipeDismissLayout;

    public final ConstraintLayout contentLayout;

    public final AppCompatImageView ivClose;

    public final AppCompatTextView tvTitle;

    public final AppCompatTextView tvContent;

    public final RecyclerView rcvImage;

    /**
     * Stores the given views as they are; callers using it directly give up the non-null guarantee
     * that inflate otherwise provides.
     */
    public ActivityGrowthLensDetailBinding(FrameLayout root, View viewDim, SwipeDismissLayout swipeDismissLayout, ConstraintLayout contentLayout, AppCompatImageView ivClose, AppCompatTextView tvTitle, AppCompatTextView tvContent, RecyclerView rcvImage) {
        this.root = root;
        this.viewDim = viewDim;
        this.swipeDismissLayout = swipeDismissLayout;
        this.contentLayout = contentLayout;
        this.ivClose = ivClose;
        this.tvTitle = tvTitle;
        this.tvContent = tvContent;
        this.rcvImage = rcvImage;
    }

    @Override
    public View getRoot() {
        return root;
    }

    public static ActivityGrowthLensDetailBinding inflate(LayoutInflater inflater) {
        // The tree is inflated with no parent and not attached, so the root's own layout
        // parameters from XML are dropped and the caller receives an unplaced root through
        // getRoot.
        View rootView = inflater.inflate(R.layout.activity_growth_lens_detail, null, false);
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
        // The order of lookups fixes which id is reported when several are missing: if both
        // tv_title and rcv_image were absent, only tv_title appears in the message, because its
        // check throws first.
        AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, R.id.tv_title);
        if (tvTitle == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.tv_title));
        }
        AppCompatTextView tvContent = ViewBindings.findChildViewById(rootView, R.id.tv_content);
        if (tvContent == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.tv_content));
        }
        RecyclerView rcvImage = ViewBindings.findChildViewById(rootView, R.id.rcv_image);
        if (rcvImage == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.rcv_image));
        }
        // Casting to FrameLayout depends on the layout's outermost element; a mismatch throws
        // ClassCastException only after all seven lookups succeed.
        return new ActivityGrowthLensDetailBinding((FrameLayout) rootView, viewDim, swipeDismissLayout, contentLayout, ivClose, tvTitle, tvContent, rcvImage);
    }
}
