/*
 * Inflates activity_select_stage and collects its ConstraintLayout root with three descendant
 * views found by id. inflate resolves them in order, reusing one local id so each failure message
 * names the view just searched, and throws a NullPointerException at the first missing one. Only
 * when all three are found does it cast the root and call the public constructor, which does no
 * checking itself.
 */
package com.brarimex.lifescript.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brarimex.lifescript.R;

/**
 * Binding of activity_select_stage.xml with the views the code uses.
 */
public final class ActivitySelectStageBinding implements ViewBinding {
    public final ConstraintLayout root;

    public final AppCompatImageView ivClose;

    public final RecyclerView rcvStage;

    public final AppCompatTextView tvConfirm;

    public ActivitySelectStageBinding(ConstraintLayout root, AppCompatImageView ivClose, RecyclerView rcvStage, AppCompatTextView tvConfirm) {
        this.root = root;
        this.ivClose = ivClose;
        this.rcvStage = rcvStage;
        this.tvConfirm = tvConfirm;
    }

    @Override
    public View getRoot() {
        return root;
    }

    public static ActivitySelectStageBinding inflate(LayoutInflater inflater) {
        View rootView = inflater.inflate(R.layout.activity_select_stage, null, false);
        // Set before each lookup so the throw that follows reads the matching id; with rcv_stage
        // missing, id is R.id.rcv_stage when the message is built and tv_confirm is never
        // searched.
        int id;
        id = R.id.iv_close;
        AppCompatImageView ivClose = ViewBindings.findChildViewById(rootView, id);
        if (ivClose == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }
        id = R.id.rcv_stage;
        RecyclerView rcvStage = ViewBindings.findChildViewById(rootView, id);
        if (rcvStage == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }
        id = R.id.tv_confirm;
        AppCompatTextView tvConfirm = ViewBindings.findChildViewById(rootView, id);
        if (tvConfirm == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }
        // The cast depends on the layout's root element being a ConstraintLayout; any other type
        // throws ClassCastException after the three lookups.
        return new ActivitySelectStageBinding((ConstraintLayout) rootView, ivClose, rcvStage, tvConfirm);
    }
}
