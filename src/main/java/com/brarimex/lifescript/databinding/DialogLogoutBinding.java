/*
 * Binds the dialog_logout layout to a typed object: inflate creates the tree and defers to bind,
 * which looks up three child views by id and passes them with the root to the constructor, or
 * throws if one is absent.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.brarimex.lifescript.R;

/**
 * View binding for dialog_logout.xml; holds the views the code uses.
 */
public final class DialogLogoutBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final AppCompatImageView ivClose;

    @NonNull
    public final AppCompatTextView tvBindNow;

    @NonNull
    public final AppCompatTextView tvExit;

    public DialogLogoutBinding(@NonNull ConstraintLayout rootView, @NonNull AppCompatImageView ivClose, @NonNull AppCompatTextView tvBindNow, @NonNull AppCompatTextView tvExit) {
        this.rootView = rootView;
        this.ivClose = ivClose;
        this.tvBindNow = tvBindNow;
        this.tvExit = tvExit;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogLogoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflation never attaches directly, so the returned view is the layout's root. parent, if
     * given, only supplies LayoutParams until addView attaches the root below, which needs parent
     * non-null.
     */
    @NonNull
    public static DialogLogoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.dialog_logout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogLogoutBinding bind(@NonNull View rootView) {
        int id;
        // This labelled block serves as a shared exit: any null lookup breaks to the throw, and id
        // still holds the id that failed. Example: if iv_close is found but tv_bind_now is
        // missing, tv_exit is skipped and the message names tv_bind_now.
        missingId: {
            id = R.id.iv_close;
            AppCompatImageView ivClose = ViewBindings.findChildViewById(rootView, id);
            if (ivClose == null) {
                break missingId;
            }

            id = R.id.tv_bind_now;
            AppCompatTextView tvBindNow = ViewBindings.findChildViewById(rootView, id);
            if (tvBindNow == null) {
                break missingId;
            }

            id = R.id.tv_exit;
            AppCompatTextView tvExit = ViewBindings.findChildViewById(rootView, id);
            if (tvExit == null) {
                break missingId;
            }

            return new DialogLogoutBinding((ConstraintLayout) rootView, ivClose, tvBindNow, tvExit);
        }
        // The local reuses the label's name, which Java allows because labels live in their own
        // namespace.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
