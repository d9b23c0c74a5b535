/*
 * Wraps an already inflated view as a binding holding just its root; bind does no child lookups
 * and no inflation.
 */
package com.brarimex.lifescript.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class LayoutAddTargetGuideBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    public LayoutAddTargetGuideBinding(@NonNull ConstraintLayout rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutAddTargetGuideBinding bind(@NonNull View rootView) {
        // The cast is unchecked, so a root that is not a ConstraintLayout throws
        // ClassCastException.
        return new LayoutAddTargetGuideBinding((ConstraintLayout) rootView);
    }
}
