/*
 * Gives typed access to the dialog_goal_tips layout: inflate builds the tree and defers to bind,
 * which finds six child views by id, including a RecyclerView, and passes them with the root to
 * the constructor. The binding is all-or-nothing: bind either returns every field set to a found
 * view or throws, and fields never change afterwards.
 */
package com.brarimex.lifescript.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.brarimex.lifescript.R;

/**
 * View binding for dialog_goal_tips.xml; holds the views the code uses.
 */
public final class DialogGoalTipsBinding implements ViewBinding {
    /**
     * Returned by getRoot; it is the exact view passed to bind, cast to ConstraintLayout.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final AppCompatTextView btnDelete;

    @NonNull
    public final AppCompatImageView ivClose;

    @NonNull
    public final AppCompatImageView ivEdit;

    @NonNull
    public final AppCompatImageView ivRefresh;

    @NonNull
    public final RecyclerView rcvStageEvent;

    @NonNull
    public final AppCompatTextView tvTitle;

    public DialogGoalTipsBinding(@NonNull ConstraintLayout rootView, @NonNull AppCompatTextView btnDelete, @NonNull AppCompatImageView ivClose, @NonNull AppCompatImageView ivEdit, @NonNull AppCompatImageView ivRefresh, @NonNull RecyclerView rcvStageEvent, @NonNull AppCompatTextView tvTitle) {
        this.rootView = rootView;
        this.btnDelete = btnDelete;
        this.ivClose = ivClose;
        this.ivEdit = ivEdit;
        this.ivRefresh = ivRefresh;
        this.rcvStageEvent = rcvStageEvent;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogGoalTipsBinding inflate(@NonNull LayoutInflater inflater) {
        // Equivalent to the three-argument form with no parent and no attaching.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogGoalTipsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Attach is forced to false here because the inflater, when attaching, returns parent
        // instead of the new root; parent still shapes the LayoutParams, and addView below does
        // the attaching.
        View root = inflater.inflate(R.layout.dialog_goal_tips, parent, false);
        if (attachToParent) {
            // parent must not be null on this path, or addView throws NullPointerException.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogGoalTipsBinding bind(@NonNull View rootView) {
        int id;
        // Each lookup sets id before searching, so a break carries the failing id to the throw.
        // Example: if rcv_stage_event is absent, the first four views were found, tv_title is
        // never looked up, and the exception names rcv_stage_event.
        missingId: {
            id = R.id.btn_delete;
            AppCompatTextView btnDelete = ViewBindings.findChildViewById(rootView, id);
            if (btnDelete == null) {
                break missingId;
            }

            id = R.id.iv_close;
            AppCompatImageView ivClose = ViewBindings.findChildViewById(rootView, id);
            if (ivClose == null) {
                break missingId;
            }

            id = R.id.iv_edit;
            AppCompatImageView ivEdit = ViewBindings.findChildViewById(rootView, id);
            if (ivEdit == null) {
                break missingId;
            }

            id = R.id.iv_refresh;
            AppCompatImageView ivRefresh = ViewBindings.findChildViewById(rootView, id);
            if (ivRefresh == null) {
                break missingId;
            }

            id = R.id.rcv_stage_event;
            RecyclerView rcvStageEvent = ViewBindings.findChildViewById(rootView, id);
            if (rcvStageEvent == null) {
                break missingId;
            }

            id = R.id.tv_title;
            AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            return new DialogGoalTipsBinding((ConstraintLayout) rootView, btnDelete, ivClose, ivEdit, ivRefresh, rcvStageEvent, tvTitle);
        }
        // getResourceName turns the numeric id into its package:type/name form for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
