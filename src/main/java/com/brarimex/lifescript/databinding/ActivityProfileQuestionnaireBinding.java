/*
 * Inflates the questionnaire activity layout and exposes the FrameLayout under fragment_container,
 * throwing a NullPointerException that names that ID if the layout lacks it.
 */
package com.brarimex.lifescript.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brarimex.lifescript.R;

/**
 * The root and the container that hosts one ProfileQuestionnaireFragment per step.
 */
public final class ActivityProfileQuestionnaireBinding implements ViewBinding {
    public final ConstraintLayout root;

    public final FrameLayout fragmentContainer;

    public ActivityProfileQuestionnaireBinding(ConstraintLayout root, FrameLayout fragmentContainer) {
        this.root = root;
        this.fragmentContainer = fragmentContainer;
    }

    @Override
    public View getRoot() {
        return root;
    }

    /**
     * The root comes back detached, with a null parent, and is cast to ConstraintLayout. The
     * FrameLayout cast is implicit in findChildViewById's generic return, so a view of another
     * type under that ID throws ClassCastException here.
     */
    public static ActivityProfileQuestionnaireBinding inflate(LayoutInflater inflater) {
        View rootView = inflater.inflate(R.layout.activity_profile_questionnaire, null, false);
        FrameLayout fragmentContainer = ViewBindings.findChildViewById(rootView, R.id.fragment_container);
        if (fragmentContainer == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.fragment_container));
        }
        return new ActivityProfileQuestionnaireBinding((ConstraintLayout) rootView, fragmentContainer);
    }
}
