/*
 * Inflates activity_permanent_member and keeps its ConstraintLayout root with two views found by
 * id. inflate checks each lookup and throws a NullPointerException naming the first missing id,
 * while the public constructor stores what it is given unchecked.
 */
package com.brarimex.lifescript.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brarimex.lifescript.R;

/**
 * Views of activity_permanent_member.xml used by the code.
 */
public final class ActivityPermanentMemberBinding implements ViewBinding {
    public final ConstraintLayout root;

    public final AppCompatImageView ivClose;

    public final RecyclerView rcvComment;

    public ActivityPermanentMemberBinding(ConstraintLayout root, AppCompatImageView ivClose, RecyclerView rcvComment) {
        this.root = root;
        this.ivClose = ivClose;
        this.rcvComment = rcvComment;
    }

    @Override
    public View getRoot() {
        return root;
    }

    public static ActivityPermanentMemberBinding inflate(LayoutInflater inflater) {
        // Inflated detached from any parent, so the root's XML layout parameters are not applied
        // here.
        View rootView = inflater.inflate(R.layout.activity_permanent_member, null, false);
        AppCompatImageView ivClose = ViewBindings.findChildViewById(rootView, R.id.iv_close);
        if (ivClose == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.iv_close));
        }
        RecyclerView rcvComment = ViewBindings.findChildViewById(rootView, R.id.rcv_comment);
        if (rcvComment == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.rcv_comment));
        }
        // The cast succeeds only when the layout's root element is a ConstraintLayout.
        return new ActivityPermanentMemberBinding((ConstraintLayout) rootView, ivClose, rcvComment);
    }
}
