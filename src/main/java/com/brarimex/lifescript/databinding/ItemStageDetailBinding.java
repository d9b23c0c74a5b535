/*
 * Holds the views of one item_stage_detail row: a swipe layout with content, edit and delete
 * panes, a stage name text and an indicator view, all under a ConstraintLayout root. Either
 * inflate overload creates the row and passes it to bind, which looks up all six children in order
 * and returns the binding, or throws when one is missing. The root must itself be a
 * ConstraintLayout, because bind casts it.
 */
package com.brarimex.lifescript.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.brarimex.lifescript.R;
import com.chauthai.swipereveallayout.SwipeRevealLayout;

/**
 * View binding for item_stage_detail.xml; holds the views the code uses.
 */
public final class ItemStageDetailBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ConstraintLayout clContent;

    @NonNull
    public final FrameLayout flDelete;

    @NonNull
    public final FrameLayout flEdit;

    @NonNull
    public final SwipeRevealLayout swipeLayout;

    @NonNull
    public final AppCompatTextView tvStageName;

    @NonNull
    public final View viewIndicator;

    public ItemStageDetailBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout clContent, @NonNull FrameLayout flDelete, @NonNull FrameLayout flEdit, @NonNull SwipeRevealLayout swipeLayout, @NonNull AppCompatTextView tvStageName, @NonNull View viewIndicator) {
        this.rootView = rootView;
        this.clContent = clContent;
        this.flDelete = flDelete;
        this.flEdit = flEdit;
        this.swipeLayout = swipeLayout;
        this.tvStageName = tvStageName;
        this.viewIndicator = viewIndicator;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemStageDetailBinding inflate(@NonNull LayoutInflater inflater) {
        // Shortcut for a detached row: with no parent, the inflated root gets no layout params
        // from a parent until it is added somewhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemStageDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Always inflated detached; addView below attaches it when asked, so parent must not be
        // null if attachToParent is true.
        View root = inflater.inflate(R.layout.item_stage_detail, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemStageDetailBinding bind(@NonNull View rootView) {
        // Holds the ID being looked up; when a lookup fails, the break leaves the labelled block
        // with id still naming that view, so the single throw below reports whichever ID was
        // missing.
        int id;
        missingId: {
            id = R.id.cl_content;
            ConstraintLayout clContent = ViewBindings.findChildViewById(rootView, id);
            if (clContent == null) {
                break missingId;
            }

            id = R.id.fl_delete;
            FrameLayout flDelete = ViewBindings.findChildViewById(rootView, id);
            if (flDelete == null) {
                break missingId;
            }

            id = R.id.fl_edit;
            FrameLayout flEdit = ViewBindings.findChildViewById(rootView, id);
            if (flEdit == null) {
                break missingId;
            }

            id = R.id.swipe_layout;
            SwipeRevealLayout swipeLayout = ViewBindings.findChildViewById(rootView, id);
            if (swipeLayout == null) {
                break missingId;
            }

            id = R.id.tv_stage_name;
            AppCompatTextView tvStageName = ViewBindings.findChildViewById(rootView, id);
            if (tvStageName == null) {
                break missingId;
            }

            id = R.id.view_indicator;
            View viewIndicator = ViewBindings.findChildViewById(rootView, id);
            if (viewIndicator == null) {
                break missingId;
            }

            // Reached only when all six lookups succeeded; the cast throws ClassCastException if
            // the row's root is not a ConstraintLayout.
            return new ItemStageDetailBinding((ConstraintLayout) rootView, clContent, flDelete, flEdit, swipeLayout, tvStageName, viewIndicator);
        }
        // Example: if fl_edit is absent, id still holds R.id.fl_edit and the message ends with its
        // full resource name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
