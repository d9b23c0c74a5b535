package com.brarimex.lifescript.databinding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * Wraps only the root view. No child views are bound.
 */
public final class ActivityUserinfoBinding implements ViewBinding {
    public final ConstraintLayout root;

    public ActivityUserinfoBinding(ConstraintLayout root) {
        this.root = root;
    }

    @Override
    public View getRoot() {
        return root;
    }

}
