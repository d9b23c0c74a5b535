/*
 * Binds the dialog_progress_detail layout: inflate creates the tree and defers to bind, which
 * finds six child views by id, among them a RecyclerView, a FrameLayout and a plain View, and
 * hands them with the root to the constructor. The result is all-or-nothing: either every final
 * field holds a found view or bind throws.
 */
package com.brarimex.lifescript.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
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
 * View binding for dialog_progress_detail.xml; holds the views the code uses.
 */
public final class DialogProgressDetailBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final AppCompatTextView btnConfirm;

    @NonNull
    public final FrameLayout flLayerView;

    @NonNull
    public final AppCompatImageView ivClose;

    @NonNull
    public final RecyclerView rcvStage;

    @NonNull
    public final AppCompatTextView tvTitle;

    /**
     * Typed only as View, so this field offers no subclass methods.
     */
    @NonNull
    public final View viewDim;

    /**
     * Stores views that bind has already checked for null; calling it directly bypasses those
     * checks.
     */
    public DialogProgressDetailBinding(@NonNull ConstraintLayout rootView, @NonNull AppCompatTextView btnConfirm, @NonNull FrameLayout flLayerView, @NonNull AppCompatImageView ivClose, @NonNull RecyclerView rcvStage, @NonNull AppCompatTextView tvTitle, @NonNull View viewDim) {
        this.rootView = rootView;
        this.btnConfirm = btnConfirm;
        this.flLayerView = flLayerView;
        this.ivClose = ivClose;
        this.rcvStage = rcvStage;
        this.tvTitle = tvTitle;
        this.viewDim = viewDim;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogProgressDetailBinding inflate(@NonNull LayoutInflater inflater) {
        // Same as passing no parent and false: the root is returned unattached, without container
        // LayoutParams.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogProgressDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Attach is always false here so the returned view is the layout's root, not parent;
        // parent only shapes LayoutParams. Attaching happens below and needs parent non-null.
        View root = inflater.inflate(R.layout.dialog_progress_detail, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogProgressDetailBinding bind(@NonNull View rootView) {
        int id;
        // This is the shared exit for failed lookups: each null result breaks here to the throw
        // while id still names the missing view. Example: if rcv_stage is missing, btn_confirm,
        // fl_layer_view and iv_close were found, tv_title and view_dim are skipped, and the
        // message names rcv_stage.
        missingId: {
            id = R.id.btn_confirm;
            AppCompatTextView btnConfirm = ViewBindings.findChildViewById(rootView, id);
            if (btnConfirm == null) {
                break missingId;
            }

            id = R.id.fl_layer_view;
            FrameLayout flLayerView = ViewBindings.findChildViewById(rootView, id);
            if (flLayerView == null) {
                break missingId;
            }

            id = R.id.iv_close;
            AppCompatImageView ivClose = ViewBindings.findChildViewById(rootView, id);
            if (ivClose == null) {
                break missingId;
            }

            id = R.id.rcv_stage;
            RecyclerView rcvStage = ViewBindings.findChildViewById(rootView, id);
            if (rcvStage == null) {
                break missingId;
            }

            id = R.id.tv_title;
            AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            id = R.id.view_dim;
            View viewDim = ViewBindings.findChildViewById(rootView, id);
            if (viewDim == null) {
                break missingId;
            }

            // All six views were found; the cast needs the layout root to be a ConstraintLayout,
            // or it throws ClassCastException.
            return new DialogProgressDetailBinding((ConstraintLayout) rootView, btnConfirm, flLayerView, ivClose, rcvStage, tvTitle, viewDim);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
