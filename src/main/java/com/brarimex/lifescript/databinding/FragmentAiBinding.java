/*
 * Wraps fragment_ai, inflated with no parent, in a binding that holds only its root
 * ConstraintLayout; no child views are looked up, so inflate cannot fail on a missing id.
 */
package com.brarimex.lifescript.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.brarimex.lifescript.R;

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

    @NonNull
    public static FragmentAiBinding inflate(@NonNull LayoutInflater inflater) {
        View root = inflater.inflate(R.layout.fragment_ai, null, false);
        // The cast requires the layout's top element to be a ConstraintLayout.
        return new FragmentAiBinding((ConstraintLayout) root);
    }
}
