package com.brarimex.lifescript.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * Holds views the caller has already found; nothing is looked up or checked here, so whatever is
 * passed in is stored as given.
 */
public final class DialogStageChangedBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final AppCompatImageView ivStage;

    public DialogStageChangedBinding(@NonNull ConstraintLayout rootView,
                                     @NonNull AppCompatImageView ivStage) {
        this.rootView = rootView;
        this.ivStage = ivStage;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }
}
