/*
 * Inflates activity_reprt_generating and keeps its ConstraintLayout root with the two image views
 * found by id. inflate throws a NullPointerException naming the first id it cannot find, so a
 * returned binding has no null field, while the constructor itself performs no checks.
 */
package com.brarimex.lifescript.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brarimex.lifescript.R;

/**
 * Views of activity_reprt_generating.xml used by the code.
 */
public final class ActivityReprtGeneratingBinding implements ViewBinding {
    public final ConstraintLayout root;

    public final AppCompatImageView ivBack;

    public final AppCompatImageView ivRepeat;

    public ActivityReprtGeneratingBinding(ConstraintLayout root, AppCompatImageView ivBack, AppCompatImageView ivRepeat) {
        this.root = root;
        this.ivBack = ivBack;
        this.ivRepeat = ivRepeat;
    }

    @Override
    public View getRoot() {
        return root;
    }

    public static ActivityReprtGeneratingBinding inflate(LayoutInflater inflater) {
        View rootView = inflater.inflate(R.layout.activity_reprt_generating, null, false);
        // iv_back is checked before iv_repeat, so if both are missing only iv_back appears in the
        // exception message.
        AppCompatImageView ivBack = ViewBindings.findChildViewById(rootView, R.id.iv_back);
        if (ivBack == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.iv_back));
        }
        AppCompatImageView ivRepeat = ViewBindings.findChildViewById(rootView, R.id.iv_repeat);
        if (ivRepeat == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.iv_repeat));
        }
        // Requires the layout's root element to be a ConstraintLayout, or the cast throws
        // ClassCastException.
        return new ActivityReprtGeneratingBinding((ConstraintLayout) rootView, ivBack, ivRepeat);
    }
}
