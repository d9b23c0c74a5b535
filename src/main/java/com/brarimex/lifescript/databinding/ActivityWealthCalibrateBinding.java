/*
 * Inflates the wealth calibration layout without a parent and binds its root ConstraintLayout plus
 * seven child views into public final fields. The static inflate method is the only factory. It
 * looks up each child below the root in a fixed order and throws on the first one it cannot find,
 * so a binding it returns never holds a null field. Callers read the fields directly and give
 * getRoot() to whatever hosts the screen.
 */
package com.brarimex.lifescript.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brarimex.lifescript.R;

/**
 * Views of activity_wealth_calibrate.xml used by the code.
 */
public final class ActivityWealthCalibrateBinding implements ViewBinding {
    /**
     * Root of the inflated layout. inflate casts the inflated view to this type, so a layout with
     * a different top element fails with ClassCastException.
     */
    public final ConstraintLayout root;

    public final AppCompatImageView ivClose;

    public final ProgressBar pbProgress;

    public final AppCompatTextView tvStep;

    public final NestedScrollView scrollView;

    public final AppCompatTextView tvFactor;

    public final AppCompatTextView tvQuestion;

    public final LinearLayout llOptions;

    /**
     * Stores the given views as they are, with no null checks; only inflate makes sure each one
     * exists.
     */
    public ActivityWealthCalibrateBinding(ConstraintLayout root, AppCompatImageView ivClose, ProgressBar pbProgress, AppCompatTextView tvStep, NestedScrollView scrollView, AppCompatTextView tvFactor, AppCompatTextView tvQuestion, LinearLayout llOptions) {
        this.root = root;
        this.ivClose = ivClose;
        this.pbProgress = pbProgress;
        this.tvStep = tvStep;
        this.scrollView = scrollView;
        this.tvFactor = tvFactor;
        this.tvQuestion = tvQuestion;
        this.llOptions = llOptions;
    }

    @Override
    public View getRoot() {
        return root;
    }

    public static ActivityWealthCalibrateBinding inflate(LayoutInflater inflater) {
        // With a null parent and attachToParent false, the inflater returns the layout's own root
        // view unattached. The layout_ attributes on that root are not applied, because there is
        // no parent to build params from.
        View rootView = inflater.inflate(R.layout.activity_wealth_calibrate, null, false);
        // findChildViewById searches only below rootView, so an id placed on the root element
        // itself would not be found and would throw here.
        AppCompatImageView ivClose = ViewBindings.findChildViewById(rootView, R.id.iv_close);
        // Lookups run in field order and stop at the first absent id. The message carries the full
        // resource name from getResourceName, in the package:type/name form.
        if (ivClose == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.iv_close));
        }
        ProgressBar pbProgress = ViewBindings.findChildViewById(rootView, R.id.pb_progress);
        if (pbProgress == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.pb_progress));
        }
        AppCompatTextView tvStep = ViewBindings.findChildViewById(rootView, R.id.tv_step);
        if (tvStep == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.tv_step));
        }
        NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, R.id.scroll_view);
        if (scrollView == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.scroll_view));
        }
        AppCompatTextView tvFactor = ViewBindings.findChildViewById(rootView, R.id.tv_factor);
        if (tvFactor == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.tv_factor));
        }
        AppCompatTextView tvQuestion = ViewBindings.findChildViewById(rootView, R.id.tv_question);
        if (tvQuestion == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.tv_question));
        }
        LinearLayout llOptions = ViewBindings.findChildViewById(rootView, R.id.ll_options);
        if (llOptions == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.ll_options));
        }
        // Reached only when all seven lookups succeeded.
        return new ActivityWealthCalibrateBinding((ConstraintLayout) rootView, ivClose, pbProgress, tvStep, scrollView, tvFactor, tvQuestion, llOptions);
    }
}
