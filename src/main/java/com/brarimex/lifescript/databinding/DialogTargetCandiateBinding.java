/*
 * Inflates or binds dialog_target_candiate, holding its root ConstraintLayout, a close image and
 * the RecyclerView rcvTarget. Both inflate overloads end in bind, which does the id lookups inside
 * a labeled block and throws NullPointerException naming the first missing id. getRoot returns the
 * ConstraintLayout type directly, so callers need no cast.
 */
package com.brarimex.lifescript.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.brarimex.lifescript.R;

/**
 * View binding for dialog_target_candiate.xml; holds the views the code uses.
 */
public final class DialogTargetCandiateBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final AppCompatImageView ivClose;

    @NonNull
    public final RecyclerView rcvTarget;

    public DialogTargetCandiateBinding(@NonNull ConstraintLayout rootView, @NonNull AppCompatImageView ivClose, @NonNull RecyclerView rcvTarget) {
        this.rootView = rootView;
        this.ivClose = ivClose;
        this.rcvTarget = rcvTarget;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogTargetCandiateBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogTargetCandiateBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.dialog_target_candiate, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogTargetCandiateBinding bind(@NonNull View rootView) {
        int id;
        // id is set before each lookup, and break leaves the block at the first null, so the code
        // after the block knows which id failed. Reaching the return skips the throw entirely.
        missingId: {
            id = R.id.iv_close;
            AppCompatImageView ivClose = ViewBindings.findChildViewById(rootView, id);
            if (ivClose == null) {
                break missingId;
            }

            id = R.id.rcv_target;
            RecyclerView rcvTarget = ViewBindings.findChildViewById(rootView, id);
            if (rcvTarget == null) {
                break missingId;
            }

            return new DialogTargetCandiateBinding((ConstraintLayout) rootView, ivClose, rcvTarget);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
