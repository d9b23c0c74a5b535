package com.brarimex.lifescript.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * Wraps only a root view; no child views are bound.
 */
public final class FragmentAiBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    public FragmentAiBinding(@NonNull ConstraintLayout rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }
}
