/*
 * Gives named access to the seven views of the profile questionnaire screen so callers avoid
 * repeated lookups. The static inflate method builds the hierarchy without a parent and looks up
 * six children in a fixed order. It throws on the first child it cannot find, so an instance
 * exists only when every field is filled.
 */
package com.brarimex.lifescript.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brarimex.lifescript.R;

/**
 * Views of fragment_profile_questionnaire.xml used by the code.
 */
public final class FragmentProfileQuestionnaireBinding implements ViewBinding {
    /**
     * The inflated top-level view, returned by getRoot; inflate requires it to be a
     * ConstraintLayout.
     */
    public final ConstraintLayout root;

    public final AppCompatImageView ivBack;

    public final ProgressBar pbStorage;

    public final AppCompatTextView tvTitle;

    public final AppCompatTextView tvHint;

    public final LinearLayout llOptions;

    public final AppCompatTextView tvContinue;

    /**
     * Stores the views exactly as given, with no checks. A caller that builds an instance without
     * inflate must pass the right views itself.
     */
    public FragmentProfileQuestionnaireBinding(ConstraintLayout root, AppCompatImageView ivBack, ProgressBar pbStorage, AppCompatTextView tvTitle, AppCompatTextView tvHint, LinearLayout llOptions, AppCompatTextView tvContinue) {
        this.root = root;
        this.ivBack = ivBack;
        this.pbStorage = pbStorage;
        this.tvTitle = tvTitle;
        this.tvHint = tvHint;
        this.llOptions = llOptions;
        this.tvContinue = tvContinue;
    }

    @Override
    public View getRoot() {
        return root;
    }

    public static FragmentProfileQuestionnaireBinding inflate(LayoutInflater inflater) {
        // A null parent with attach set to false leaves the root without container LayoutParams,
        // and the root is not added anywhere. Whoever adds getRoot() to a parent supplies those
        // params.
        View rootView = inflater.inflate(R.layout.fragment_profile_questionnaire, null, false);
        // The lookup searches beneath rootView. Its generic result is cast to the declared type,
        // so an id attached to another widget class throws ClassCastException instead of giving
        // null.
        AppCompatImageView ivBack = ViewBindings.findChildViewById(rootView, R.id.iv_back);
        if (ivBack == null) {
            // The message carries the full resource name of the id. The checks stop at the first
            // failure, so if iv_back and tv_hint were both absent, only iv_back would be named.
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.iv_back));
        }
        ProgressBar pbStorage = ViewBindings.findChildViewById(rootView, R.id.pb_storage);
        if (pbStorage == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.pb_storage));
        }
        AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, R.id.tv_title);
        if (tvTitle == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.tv_title));
        }
        AppCompatTextView tvHint = ViewBindings.findChildViewById(rootView, R.id.tv_hint);
        if (tvHint == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.tv_hint));
        }
        LinearLayout llOptions = ViewBindings.findChildViewById(rootView, R.id.ll_options);
        if (llOptions == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.ll_options));
        }
        AppCompatTextView tvContinue = ViewBindings.findChildViewById(rootView, R.id.tv_continue);
        if (tvContinue == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.tv_continue));
        }
        // If the layout's top element is not a ConstraintLayout, this cast throws
        // ClassCastException, even after all six lookups have succeeded.
        return new FragmentProfileQuestionnaireBinding((ConstraintLayout) rootView, ivBack, pbStorage, tvTitle, tvHint, llOptions, tvContinue);
    }
}
