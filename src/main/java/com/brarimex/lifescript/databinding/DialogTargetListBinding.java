/*
 * Inflates dialog_target_list with no parent and checks, in order, for iv_close, rcv_target and
 * tv_title; the first one not found stops the search and its resource name goes into a
 * NullPointerException. When all three exist, the root ConstraintLayout, the close icon and the
 * RecyclerView are kept as public fields, while tv_title only has to be present.
 */
package com.brarimex.lifescript.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brarimex.lifescript.R;

public final class DialogTargetListBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final AppCompatImageView ivClose;

    @NonNull
    public final RecyclerView rcvTarget;

    public DialogTargetListBinding(@NonNull ConstraintLayout rootView,
                                   @NonNull AppCompatImageView ivClose,
                                   @NonNull RecyclerView rcvTarget) {
        this.rootView = rootView;
        this.ivClose = ivClose;
        this.rcvTarget = rcvTarget;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogTargetListBinding inflate(@NonNull LayoutInflater inflater) {
        View root = inflater.inflate(R.layout.dialog_target_list, null, false);
        // id is reassigned before each lookup so that after a break it holds the id that failed;
        // if rcv_target is absent, id equals R.id.rcv_target and the message names it.
        int id;
        missingId:
        {
            id = R.id.iv_close;
            AppCompatImageView ivClose = (AppCompatImageView) ViewBindings.findChildViewById(root, id);
            if (ivClose == null) {
                break missingId;
            }

            id = R.id.rcv_target;
            RecyclerView rcvTarget = (RecyclerView) ViewBindings.findChildViewById(root, id);
            if (rcvTarget == null) {
                break missingId;
            }

            id = R.id.tv_title;
            AppCompatTextView tvTitle = (AppCompatTextView) ViewBindings.findChildViewById(root, id);
            if (tvTitle == null) {
                break missingId;
            }
            // Casting the root assumes dialog_target_list's top element is a ConstraintLayout.
            return new DialogTargetListBinding((ConstraintLayout) root, ivClose, rcvTarget);
        }
        String missingId_ = root.getResources()
                .getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId_));
    }
}
