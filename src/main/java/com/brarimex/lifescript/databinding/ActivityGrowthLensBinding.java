/*
 * Inflates the activity_growth_lens layout and keeps typed references to its FrameLayout root and
 * nine descendant views, so screen code can reach them without repeated id lookups. The static
 * inflate method inflates the layout without a parent and looks up each required view by id in a
 * fixed order. It throws a NullPointerException naming the first id it cannot find, so a returned
 * instance has every field non-null. The constructor is public and stores whatever it is given, so
 * only instances built through inflate carry that guarantee. All fields are final, so one binding
 * always refers to the views of a single inflation.
 */
package com.brarimex.lifescript.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brarimex.lifescript.R;
import com.brarimex.lifescript.ui.view.SwipeDismissLayout;

/**
 * Views of activity_growth_lens.xml used by the code.
 */
public final class ActivityGrowthLensBinding implements ViewBinding {
    /**
     * Root of the inflated tree, taken from the cast at the end of inflate; every other field is a
     * view found beneath it, and getRoot returns this same reference.
     */
    public final FrameLayout root;

    public final View viewDim;

    public final SwipeDismissLayout swipeDismissLayout;

    public final ConstraintLayout contentLayout;

    public final AppCompatImageView ivClose;

    public final AppCompatEditText edtContent;

    public final AppCompatTextView tvNumber;

    public final RecyclerView rcvImage;

    public final AppCompatTextView tvComplete;

    public final RecyclerView rcvGrowthList;

    /**
     * Assigns each argument to its field without checking it; passing null here bypasses the
     * missing-view checks that inflate performs.
     */
    public ActivityGrowthLensBinding(FrameLayout root, View viewDim, SwipeDismissLayout swipeDismissLayout, ConstraintLayout contentLayout, AppCompatImageView ivClose, AppCompatEditText edtContent, AppCompatTextView tvNumber, RecyclerView rcvImage, AppCompatTextView tvComplete, RecyclerView rcvGrowthList) {
        this.root = root;
        this.viewDim = viewDim;
        this.swipeDismissLayout = swipeDismissLayout;
        this.contentLayout = contentLayout;
        this.ivClose = ivClose;
        this.edtContent = edtContent;
        this.tvNumber = tvNumber;
        this.rcvImage = rcvImage;
        this.tvComplete = tvComplete;
        this.rcvGrowthList = rcvGrowthList;
    }

    @Override
    public View getRoot() {
        return root;
    }

    /**
     * Works in three steps: inflate the layout detached from any parent, find and null-check each
     * required view, then cast the root and construct the binding.
     */
    public static ActivityGrowthLensBinding inflate(LayoutInflater inflater) {
        // With a null parent and attachToRoot false, the new tree stays detached and the root's
        // layout attributes from XML are not applied, since they need a parent to be resolved
        // against.
        View rootView = inflater.inflate(R.layout.activity_growth_lens, null, false);
        // Each lookup is followed at once by its own null check, so a missing id stops inflation
        // before later views are searched; if tv_complete were absent, the seven lookups before it
        // succeed, the exception names tv_complete, and rcvGrowthList is never looked up.
        View viewDim = ViewBindings.findChildViewById(rootView, R.id.view_dim);
        if (viewDim == null) {
            // getResourceName turns the integer id into its package-qualified name, so the message
            // shows the readable id rather than a number.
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
        AppCompatEditText edtContent = ViewBindings.findChildViewById(rootView, R.id.edt_content);
        if (edtContent == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.edt_content));
        }
        AppCompatTextView tvNumber = ViewBindings.findChildViewById(rootView, R.id.tv_number);
        if (tvNumber == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.tv_number));
        }
        RecyclerView rcvImage = ViewBindings.findChildViewById(rootView, R.id.rcv_image);
        if (rcvImage == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.rcv_image));
        }
        AppCompatTextView tvComplete = ViewBindings.findChildViewById(rootView, R.id.tv_complete);
        if (tvComplete == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.tv_complete));
        }
        RecyclerView rcvGrowthList = ViewBindings.findChildViewById(rootView, R.id.rcv_growth_list);
        if (rcvGrowthList == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.rcv_growth_list));
        }
        // The cast requires the layout's root element to be a FrameLayout; any other root type
        // raises ClassCastException here, after all nine lookups have passed.
        return new ActivityGrowthLensBinding((FrameLayout) rootView, viewDim, swipeDismissLayout, contentLayout, ivClose, edtContent, tvNumber, rcvImage, tvComplete, rcvGrowthList);
    }
}
