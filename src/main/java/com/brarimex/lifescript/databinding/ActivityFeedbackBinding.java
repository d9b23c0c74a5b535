/*
 * Inflates the activity_feedback layout with no parent and gathers its FrameLayout root and twelve
 * child views. These include the close image, a chip group, feedback and contact edit fields, a
 * count text, an upload frame with its image, and a submit text. inflate looks each child up in a
 * fixed order and throws a NullPointerException naming the first ID it cannot find. It builds the
 * binding only after every lookup succeeds. Callers then read the public final fields directly, or
 * take the root through getRoot.
 */
package com.brarimex.lifescript.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brarimex.lifescript.R;
import com.brarimex.lifescript.ui.view.SwipeDismissLayout;
import com.google.android.material.chip.ChipGroup;

/**
 * Views of activity_feedback.xml used by the code.
 */
public final class ActivityFeedbackBinding implements ViewBinding {
    /**
     * Also exposed publicly as a FrameLayout; getRoot returns the same object typed as View.
     */
    public final FrameLayout root;

    public final View viewDim;

    public final SwipeDismissLayout swipeDismissLayout;

    public final ConstraintLayout contentLayout;

    public final AppCompatImageView ivClose;

    public final AppCompatTextView tvMyFeedback;

    /**
     * A Material ChipGroup, so the layout must declare that class under chip_group or the
     * assignment in inflate throws ClassCastException.
     */
    public final ChipGroup chipGroup;

    public final AppCompatEditText edtFeedback;

    public final AppCompatTextView tvNumber;

    public final FrameLayout flUpload;

    public final AppCompatImageView ivUpload;

    public final AppCompatEditText edtContact;

    public final AppCompatTextView tvSubmit;

    /**
     * Stores the views unchecked; inflate is the path that ensures none are null.
     */
    public ActivityFeedbackBinding(FrameLayout root, View viewDim, SwipeDismissLayout swipeDismissLayout, ConstraintLayout contentLayout, AppCompatImageView ivClose, AppCompatTextView tvMyFeedback, ChipGroup chipGroup, AppCompatEditText edtFeedback, AppCompatTextView tvNumber, FrameLayout flUpload, AppCompatImageView ivUpload, AppCompatEditText edtContact, AppCompatTextView tvSubmit) {
        this.root = root;
        this.viewDim = viewDim;
        this.swipeDismissLayout = swipeDismissLayout;
        this.contentLayout = contentLayout;
        this.ivClose = ivClose;
        this.tvMyFeedback = tvMyFeedback;
        this.chipGroup = chipGroup;
        this.edtFeedback = edtFeedback;
        this.tvNumber = tvNumber;
        this.flUpload = flUpload;
        this.ivUpload = ivUpload;
        this.edtContact = edtContact;
        this.tvSubmit = tvSubmit;
    }

    @Override
    public View getRoot() {
        return root;
    }

    public static ActivityFeedbackBinding inflate(LayoutInflater inflater) {
        // No parent is passed, so the root's own layout_ attributes produce no layout params until
        // something adds the root to a container.
        View rootView = inflater.inflate(R.layout.activity_feedback, null, false);
        // Lookups run in the order the constructor expects. The first null ends inflate with a
        // message whose ID name ends in id/view_dim for this view.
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
        // If both tv_my_feedback and edt_contact are missing, only tv_my_feedback is reported,
        // since this check runs first and throws.
        AppCompatTextView tvMyFeedback = ViewBindings.findChildViewById(rootView, R.id.tv_my_feedback);
        if (tvMyFeedback == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.tv_my_feedback));
        }
        ChipGroup chipGroup = ViewBindings.findChildViewById(rootView, R.id.chip_group);
        if (chipGroup == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.chip_group));
        }
        AppCompatEditText edtFeedback = ViewBindings.findChildViewById(rootView, R.id.edt_feedback);
        if (edtFeedback == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.edt_feedback));
        }
        AppCompatTextView tvNumber = ViewBindings.findChildViewById(rootView, R.id.tv_number);
        if (tvNumber == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.tv_number));
        }
        // The upload frame and the image inside it are looked up separately from the root. A
        // missing inner image fails at the next check even if the frame exists.
        FrameLayout flUpload = ViewBindings.findChildViewById(rootView, R.id.fl_upload);
        if (flUpload == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.fl_upload));
        }
        AppCompatImageView ivUpload = ViewBindings.findChildViewById(rootView, R.id.iv_upload);
        if (ivUpload == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.iv_upload));
        }
        AppCompatEditText edtContact = ViewBindings.findChildViewById(rootView, R.id.edt_contact);
        if (edtContact == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.edt_contact));
        }
        // The final check; reaching the constructor means all twelve child views were found.
        AppCompatTextView tvSubmit = ViewBindings.findChildViewById(rootView, R.id.tv_submit);
        if (tvSubmit == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.tv_submit));
        }
        // Casts the root to FrameLayout; a different root class throws ClassCastException after
        // all lookups have succeeded.
        return new ActivityFeedbackBinding((FrameLayout) rootView, viewDim, swipeDismissLayout, contentLayout, ivClose, tvMyFeedback, chipGroup, edtFeedback, tvNumber, flUpload, ivUpload, edtContact, tvSubmit);
    }
}
