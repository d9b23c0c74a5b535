/*
 * Binds dialog_stage_changed: inflate builds the view tree, attaches it by hand when asked, then
 * calls bind, which finds iv_anim and pairs it with the root ConstraintLayout. bind also accepts a
 * view inflated elsewhere, and throws a NullPointerException naming iv_anim if that child is
 * absent.
 */
package com.brarimex.lifescript.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.brarimex.lifescript.R;

/**
 * View binding for dialog_stage_changed.xml; holds the views the code uses.
 */
public final class DialogStageChangedBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final AppCompatImageView ivAnim;

    public DialogStageChangedBinding(@NonNull ConstraintLayout rootView, @NonNull AppCompatImageView ivAnim) {
        this.rootView = rootView;
        this.ivAnim = ivAnim;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogStageChangedBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogStageChangedBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed only so the root's layout params are resolved against it; attaching
        // is done below, and a true flag with a null parent throws a NullPointerException at
        // addView.
        View root = inflater.inflate(R.layout.dialog_stage_changed, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogStageChangedBinding bind(@NonNull View rootView) {
        int id;
        // The labeled block lets a failed lookup break out with id still set, so the message below
        // names the view that was missing.
        missingId: {
            id = R.id.iv_anim;
            AppCompatImageView ivAnim = ViewBindings.findChildViewById(rootView, id);
            if (ivAnim == null) {
                break missingId;
            }

            return new DialogStageChangedBinding((ConstraintLayout) rootView, ivAnim);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
