/*
 * Inflates the userinfo layout and wraps its root, which must be a ConstraintLayout; no child
 * views are looked up.
 */
package com.brarimex.lifescript.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.brarimex.lifescript.R;

public final class ActivityUserinfoBinding implements ViewBinding {
    public final ConstraintLayout root;

    public ActivityUserinfoBinding(ConstraintLayout root) {
        this.root = root;
    }

    @Override
    public View getRoot() {
        return root;
    }

    /**
     * Has no lookup step, so the only failure here is a ClassCastException from the root cast.
     */
    public static ActivityUserinfoBinding inflate(LayoutInflater inflater) {
        View rootView = inflater.inflate(R.layout.activity_userinfo, null, false);
        return new ActivityUserinfoBinding((ConstraintLayout) rootView);
    }
}
