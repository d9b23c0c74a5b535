/*
 * Wraps the ten views of the user-info flag screen in final fields, filled once by inflate.
 * inflate builds the hierarchy without a parent and reuses a single id variable for each lookup
 * and its error message, checking nine children in a fixed order. Any child that is missing or of
 * another widget type stops construction with an exception. The root must be a ConstraintLayout,
 * and clTarget is a second ConstraintLayout held separately, so callers can work on that inner
 * block apart from the whole screen.
 */
package com.brarimex.lifescript.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brarimex.lifescript.R;

/**
 * Binding of fragment_userinfo_flag.xml with the views the code uses.
 */
public final class FragmentUserinfoFlagBinding implements ViewBinding {
    /**
     * Returned by getRoot; inflate requires the layout's top element to be a ConstraintLayout.
     */
    public final ConstraintLayout root;

    public final AppCompatImageView ivBack;

    public final AppCompatTextView tvReference;

    /**
     * A nested container found beneath the root, distinct from root itself.
     */
    public final ConstraintLayout clTarget;

    public final AppCompatTextView tvTarget;

    public final AppCompatEditText edtTarget;

    public final AppCompatImageView ivEdit;

    public final AppCompatTextView tvReport;

    public final AppCompatImageView ivErrorIcon;

    public final AppCompatTextView tvErrorMsg;

    /**
     * Assigns the fields directly with no checks; inflate is the path that guarantees none of them
     * is null.
     */
    public FragmentUserinfoFlagBinding(ConstraintLayout root, AppCompatImageView ivBack, AppCompatTextView tvReference, ConstraintLayout clTarget, AppCompatTextView tvTarget, AppCompatEditText edtTarget, AppCompatImageView ivEdit, AppCompatTextView tvReport, AppCompatImageView ivErrorIcon, AppCompatTextView tvErrorMsg) {
        this.root = root;
        this.ivBack = ivBack;
        this.tvReference = tvReference;
        this.clTarget = clTarget;
        this.tvTarget = tvTarget;
        this.edtTarget = edtTarget;
        this.ivEdit = ivEdit;
        this.tvReport = tvReport;
        this.ivErrorIcon = ivErrorIcon;
        this.tvErrorMsg = tvErrorMsg;
    }

    @Override
    public View getRoot() {
        return root;
    }

    public static FragmentUserinfoFlagBinding inflate(LayoutInflater inflater) {
        // The null parent means the root gets no container LayoutParams here; whoever later adds
        // getRoot() to a parent supplies them.
        View rootView = inflater.inflate(R.layout.fragment_userinfo_flag, null, false);
        // A single variable holds the id being resolved. The lookup and its error message always
        // use the same value, so the message names exactly the view that failed.
        int id;
        id = R.id.iv_back;
        AppCompatImageView ivBack = ViewBindings.findChildViewById(rootView, id);
        if (ivBack == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }
        id = R.id.tv_reference;
        AppCompatTextView tvReference = ViewBindings.findChildViewById(rootView, id);
        if (tvReference == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }
        id = R.id.cl_target;
        // The generic lookup casts to ConstraintLayout, so a different element type under
        // cl_target throws ClassCastException instead of reaching the null check.
        ConstraintLayout clTarget = ViewBindings.findChildViewById(rootView, id);
        if (clTarget == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }
        id = R.id.tv_target;
        AppCompatTextView tvTarget = ViewBindings.findChildViewById(rootView, id);
        if (tvTarget == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }
        id = R.id.edt_target;
        // edt_target must be an AppCompatEditText; a plain TextView with this id would fail the
        // cast.
        AppCompatEditText edtTarget = ViewBindings.findChildViewById(rootView, id);
        if (edtTarget == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }
        id = R.id.iv_edit;
        AppCompatImageView ivEdit = ViewBindings.findChildViewById(rootView, id);
        if (ivEdit == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }
        id = R.id.tv_report;
        AppCompatTextView tvReport = ViewBindings.findChildViewById(rootView, id);
        if (tvReport == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }
        id = R.id.iv_error_icon;
        AppCompatImageView ivErrorIcon = ViewBindings.findChildViewById(rootView, id);
        if (ivErrorIcon == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }
        id = R.id.tv_error_msg;
        AppCompatTextView tvErrorMsg = ViewBindings.findChildViewById(rootView, id);
        if (tvErrorMsg == null) {
            // Reached only for the last id, tv_error_msg, after all eight earlier lookups have
            // succeeded; the message gives its full resource name.
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }
        // If the layout's top element is not a ConstraintLayout, this cast throws after all nine
        // lookups have passed.
        return new FragmentUserinfoFlagBinding((ConstraintLayout) rootView, ivBack, tvReference, clTarget, tvTarget, edtTarget, ivEdit, tvReport, ivErrorIcon, tvErrorMsg);
    }
}
