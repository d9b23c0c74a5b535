/*
 * Turns the activity_completed_target layout into a typed holder of its root ConstraintLayout and
 * five child views: a content frame, a close image, a list, a swipe-dismiss container and a dim
 * view. Both inflate overloads end in bind, and an already inflated root can also be passed to
 * bind directly. bind looks up every child by ID and builds the holder only after all five lookups
 * succeed, so a binding it returns has no null view. If a child is missing, it throws a
 * NullPointerException naming that view's ID.
 */
package com.brarimex.lifescript.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.brarimex.lifescript.R;
import com.brarimex.lifescript.ui.view.SwipeDismissLayout;

/**
 * View binding for activity_completed_target.xml; holds the views the code uses.
 */
public final class ActivityCompletedTargetBinding implements ViewBinding {
    /**
     * Stored with its concrete type, so getRoot can return a ConstraintLayout instead of the plain
     * View the ViewBinding interface declares.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final FrameLayout contentLayout;

    @NonNull
    public final AppCompatImageView ivClose;

    @NonNull
    public final RecyclerView rcvCompletedTarget;

    @NonNull
    public final SwipeDismissLayout swipeDismissLayout;

    @NonNull
    public final View viewDim;

    public ActivityCompletedTargetBinding(@NonNull ConstraintLayout rootView, @NonNull FrameLayout contentLayout, @NonNull AppCompatImageView ivClose, @NonNull RecyclerView rcvCompletedTarget, @NonNull SwipeDismissLayout swipeDismissLayout, @NonNull View viewDim) {
        this.rootView = rootView;
        this.contentLayout = contentLayout;
        this.ivClose = ivClose;
        this.rcvCompletedTarget = rcvCompletedTarget;
        this.swipeDismissLayout = swipeDismissLayout;
        this.viewDim = viewDim;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityCompletedTargetBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes no parent and no attach, so the root is left unattached and the caller decides
        // where it goes.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityCompletedTargetBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates against the parent without attaching, so the parent can still shape the root's
        // layout params, and attaching is done by hand below. When attachToParent is true the
        // parent must be non-null, since addView is called on it.
        View root = inflater.inflate(R.layout.activity_completed_target, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityCompletedTargetBinding bind(@NonNull View rootView) {
        int id;
        // Each lookup sets id before it searches, so a break out of this labelled block leaves id
        // holding the first view found missing in the order below.
        missingId: {
            id = R.id.content_layout;
            FrameLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
            if (contentLayout == null) {
                break missingId;
            }

            id = R.id.iv_close;
            AppCompatImageView ivClose = ViewBindings.findChildViewById(rootView, id);
            if (ivClose == null) {
                break missingId;
            }

            id = R.id.rcv_completed_target;
            RecyclerView rcvCompletedTarget = ViewBindings.findChildViewById(rootView, id);
            if (rcvCompletedTarget == null) {
                break missingId;
            }

            id = R.id.swipe_dismiss_layout;
            SwipeDismissLayout swipeDismissLayout = ViewBindings.findChildViewById(rootView, id);
            if (swipeDismissLayout == null) {
                break missingId;
            }

            id = R.id.view_dim;
            View viewDim = ViewBindings.findChildViewById(rootView, id);
            if (viewDim == null) {
                break missingId;
            }

            // Reached only when all five lookups found a view. The cast expects the layout's root
            // to be a ConstraintLayout and throws ClassCastException if it is not.
            return new ActivityCompletedTargetBinding((ConstraintLayout) rootView, contentLayout, ivClose, rcvCompletedTarget, swipeDismissLayout, viewDim);
        }
        // getResourceName gives a package:type/entry string. For example, if content_layout exists
        // but iv_close does not, the block breaks at the second lookup and the message ends in
        // id/iv_close.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
