/*
 * Inflates the launcher layout and binds its single required child, the tv_version text view,
 * failing with a NullPointerException that names the ID when the layout lacks it.
 */
package com.brarimex.lifescript.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brarimex.lifescript.R;

public final class ActivityLauncherBinding implements ViewBinding {
    public final ConstraintLayout root;

    public final AppCompatTextView tvVersion;

    public ActivityLauncherBinding(ConstraintLayout root, AppCompatTextView tvVersion) {
        this.root = root;
        this.tvVersion = tvVersion;
    }

    @Override
    public View getRoot() {
        return root;
    }

    /**
     * No parent is passed, so the root returns detached for the caller to attach. It is cast to
     * ConstraintLayout, so another root type in the XML throws ClassCastException.
     */
    public static ActivityLauncherBinding inflate(LayoutInflater inflater) {
        View rootView = inflater.inflate(R.layout.activity_launcher, null, false);
        AppCompatTextView tvVersion = ViewBindings.findChildViewById(rootView, R.id.tv_version);
        if (tvVersion == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.tv_version));
        }
        return new ActivityLauncherBinding((ConstraintLayout) rootView, tvVersion);
    }
}
