/*
 * Inflates dialog_update and holds its root ConstraintLayout, a close image and four text views
 * for version, update log, later and update now. The static inflate method inflates without a
 * parent, resolves each child under the root in field order, throws NullPointerException naming
 * the first missing id, and builds the object. getRoot hands back the root as a View.
 */
package com.brarimex.lifescript.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brarimex.lifescript.R;

/**
 * Views of dialog_update.xml used by the code.
 */
public final class DialogUpdateBinding implements ViewBinding {
    public final ConstraintLayout root;

    public final AppCompatImageView ivClose;

    public final AppCompatTextView tvVersion;

    public final AppCompatTextView tvUpdateLog;

    public final AppCompatTextView tvLater;

    public final AppCompatTextView tvUpdateNow;

    /**
     * Four parameters are AppCompatTextView, so an argument swap compiles silently and binds the
     * wrong text. The order must match inflate's call.
     */
    public DialogUpdateBinding(ConstraintLayout root, AppCompatImageView ivClose, AppCompatTextView tvVersion, AppCompatTextView tvUpdateLog, AppCompatTextView tvLater, AppCompatTextView tvUpdateNow) {
        this.root = root;
        this.ivClose = ivClose;
        this.tvVersion = tvVersion;
        this.tvUpdateLog = tvUpdateLog;
        this.tvLater = tvLater;
        this.tvUpdateNow = tvUpdateNow;
    }

    @Override
    public View getRoot() {
        return root;
    }

    /**
     * The lookups run iv_close, tv_version, tv_update_log, tv_later, then tv_update_now. A widget
     * of another class under one of these ids throws ClassCastException at the assignment instead
     * of reaching the null check.
     */
    public static DialogUpdateBinding inflate(LayoutInflater inflater) {
        View rootView = inflater.inflate(R.layout.dialog_update, null, false);
        AppCompatImageView ivClose = ViewBindings.findChildViewById(rootView, R.id.iv_close);
        if (ivClose == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.iv_close));
        }
        AppCompatTextView tvVersion = ViewBindings.findChildViewById(rootView, R.id.tv_version);
        if (tvVersion == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.tv_version));
        }
        AppCompatTextView tvUpdateLog = ViewBindings.findChildViewById(rootView, R.id.tv_update_log);
        if (tvUpdateLog == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.tv_update_log));
        }
        AppCompatTextView tvLater = ViewBindings.findChildViewById(rootView, R.id.tv_later);
        if (tvLater == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.tv_later));
        }
        AppCompatTextView tvUpdateNow = ViewBindings.findChildViewById(rootView, R.id.tv_update_now);
        if (tvUpdateNow == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.tv_update_now));
        }
        // A non-ConstraintLayout root throws ClassCastException here, after all five children were
        // found.
        return new DialogUpdateBinding((ConstraintLayout) rootView, ivClose, tvVersion, tvUpdateLog, tvLater, tvUpdateNow);
    }
}
