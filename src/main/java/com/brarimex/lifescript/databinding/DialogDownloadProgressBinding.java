/*
 * Holds the views of dialog_download_progress: a ConstraintLayout root, a percentage label, a
 * ProgressBar, a size label and a cancel label. inflate creates the layout with no parent,
 * resolves the four children in order, and throws a NullPointerException naming the first id it
 * cannot find. There is no separate bind, so only freshly inflated layouts can be wrapped.
 */
package com.brarimex.lifescript.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ProgressBar;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brarimex.lifescript.R;

/**
 * Views of dialog_download_progress.xml used by the code.
 */
public final class DialogDownloadProgressBinding implements ViewBinding {
    /**
     * Public and without nullness annotations, but inflate only ever stores a root whose children
     * all resolved.
     */
    public final ConstraintLayout root;

    public final AppCompatTextView tvPercent;

    public final ProgressBar progressBar;

    public final AppCompatTextView tvSize;

    public final AppCompatTextView tvCancel;

    public DialogDownloadProgressBinding(ConstraintLayout root, AppCompatTextView tvPercent, ProgressBar progressBar, AppCompatTextView tvSize, AppCompatTextView tvCancel) {
        this.root = root;
        this.tvPercent = tvPercent;
        this.progressBar = progressBar;
        this.tvSize = tvSize;
        this.tvCancel = tvCancel;
    }

    @Override
    public View getRoot() {
        return root;
    }

    public static DialogDownloadProgressBinding inflate(LayoutInflater inflater) {
        // No parent is given, so the root is returned unattached and without parent layout params.
        View rootView = inflater.inflate(R.layout.dialog_download_progress, null, false);
        // Order is percent, progress bar, size, cancel; the first gap stops the method, so later
        // absences go unreported.
        AppCompatTextView tvPercent = ViewBindings.findChildViewById(rootView, R.id.tv_percent);
        if (tvPercent == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.tv_percent));
        }
        ProgressBar progressBar = ViewBindings.findChildViewById(rootView, R.id.progress_bar);
        if (progressBar == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.progress_bar));
        }
        AppCompatTextView tvSize = ViewBindings.findChildViewById(rootView, R.id.tv_size);
        if (tvSize == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.tv_size));
        }
        AppCompatTextView tvCancel = ViewBindings.findChildViewById(rootView, R.id.tv_cancel);
        if (tvCancel == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.tv_cancel));
        }
        // The cast happens last, so a wrong root type shows up as a ClassCastException after the
        // lookups.
        return new DialogDownloadProgressBinding((ConstraintLayout) rootView, tvPercent, progressBar, tvSize, tvCancel);
    }
}
