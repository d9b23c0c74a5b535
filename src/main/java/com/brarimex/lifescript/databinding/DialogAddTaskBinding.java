/*
 * Binds dialog_add_task, a ConstraintLayout root holding a task-name container and edit field, a
 * GradientSeekBar, two icons and two text views. The one-argument inflate delegates to the
 * three-argument form, which inflates the layout, optionally adds it to a parent, and passes it to
 * bind. bind resolves the seven children in a fixed order inside a labelled block. It either
 * returns a new immutable binding or throws naming the first missing id.
 */
package com.brarimex.lifescript.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.brarimex.lifescript.R;
import com.brarimex.lifescript.ui.view.GradientSeekBar;

/**
 * View binding for dialog_add_task.xml; holds the views the code uses.
 */
public final class DialogAddTaskBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ConstraintLayout clTaskName;

    @NonNull
    public final AppCompatEditText edtTaskName;

    /**
     * Resolved with the same generic lookup as the stock widgets, so the view carrying this id
     * must be a GradientSeekBar or the assignment fails with a ClassCastException.
     */
    @NonNull
    public final GradientSeekBar gskProgress;

    @NonNull
    public final AppCompatImageView ivClose;

    @NonNull
    public final AppCompatImageView ivDown;

    @NonNull
    public final AppCompatTextView tvConfirm;

    @NonNull
    public final AppCompatTextView tvValue;

    public DialogAddTaskBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout clTaskName, @NonNull AppCompatEditText edtTaskName, @NonNull GradientSeekBar gskProgress, @NonNull AppCompatImageView ivClose, @NonNull AppCompatImageView ivDown, @NonNull AppCompatTextView tvConfirm, @NonNull AppCompatTextView tvValue) {
        this.rootView = rootView;
        this.clTaskName = clTaskName;
        this.edtTaskName = edtTaskName;
        this.gskProgress = gskProgress;
        this.ivClose = ivClose;
        this.ivDown = ivDown;
        this.tvConfirm = tvConfirm;
        this.tvValue = tvValue;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogAddTaskBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogAddTaskBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflation never attaches directly: parent only supplies layout params, and
        // attachToParent decides whether the separate addView below runs.
        View root = inflater.inflate(R.layout.dialog_add_task, parent, false);
        if (attachToParent) {
            // Requires a non-null parent whenever attachToParent is true.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogAddTaskBinding bind(@NonNull View rootView) {
        int id;
        // id tracks the lookup under way, and a break leaves it pointing at the missing view. If
        // gsk_progress is absent, id equals R.id.gsk_progress and the exception names it, whatever
        // the state of iv_close, iv_down and the rest.
        missingId: {
            id = R.id.cl_task_name;
            ConstraintLayout clTaskName = ViewBindings.findChildViewById(rootView, id);
            if (clTaskName == null) {
                break missingId;
            }

            id = R.id.edt_task_name;
            AppCompatEditText edtTaskName = ViewBindings.findChildViewById(rootView, id);
            if (edtTaskName == null) {
                break missingId;
            }

            id = R.id.gsk_progress;
            GradientSeekBar gskProgress = ViewBindings.findChildViewById(rootView, id);
            if (gskProgress == null) {
                break missingId;
            }

            id = R.id.iv_close;
            AppCompatImageView ivClose = ViewBindings.findChildViewById(rootView, id);
            if (ivClose == null) {
                break missingId;
            }

            id = R.id.iv_down;
            AppCompatImageView ivDown = ViewBindings.findChildViewById(rootView, id);
            if (ivDown == null) {
                break missingId;
            }

            id = R.id.tv_confirm;
            AppCompatTextView tvConfirm = ViewBindings.findChildViewById(rootView, id);
            if (tvConfirm == null) {
                break missingId;
            }

            id = R.id.tv_value;
            AppCompatTextView tvValue = ViewBindings.findChildViewById(rootView, id);
            if (tvValue == null) {
                break missingId;
            }

            // Reached only when all seven lookups succeed; the root cast then requires a
            // ConstraintLayout root.
            return new DialogAddTaskBinding((ConstraintLayout) rootView, clTaskName, edtTaskName, gskProgress, ivClose, ivDown, tvConfirm, tvValue);
        }
        // Runs only after a break, turning the numeric id into its resource name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
