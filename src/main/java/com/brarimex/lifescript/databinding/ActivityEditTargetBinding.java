/*
 * Wraps the activity_edit_target layout in a holder of its root ConstraintLayout and twenty-two
 * child views. Among them are a nested processing ConstraintLayout, a constraint Group, an edit
 * field, a switch, a list and a set of error views. Both inflate overloads end in bind, which
 * looks up every child under the root in a fixed order and builds the holder only after the last
 * lookup succeeds. The first lookup that finds nothing ends binding with a NullPointerException
 * carrying that ID's resource name, so a binding returned by bind never holds a null view. All
 * view fields are public and final, so callers read views straight from the binding.
 */
package com.brarimex.lifescript.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.brarimex.lifescript.R;
import com.brarimex.lifescript.ui.view.SwipeDismissLayout;

/**
 * View binding for activity_edit_target.xml; holds the views the code uses.
 */
public final class ActivityEditTargetBinding implements ViewBinding {
    /**
     * Private and typed as ConstraintLayout; getRoot hands it out with that concrete type through
     * a covariant override.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final AppCompatTextView btnConfirm;

    /**
     * A second ConstraintLayout nested inside the root; it is a separate object from rootView,
     * found by its own ID.
     */
    @NonNull
    public final ConstraintLayout clProcessing;

    @NonNull
    public final FrameLayout contentLayout;

    @NonNull
    public final AppCompatEditText edtTarget;

    /**
     * A ConstraintLayout Group is itself a View, so it is found and null-checked the same way as
     * the visible views.
     */
    @NonNull
    public final Group group;

    @NonNull
    public final AppCompatImageView ivDown;

    @NonNull
    public final AppCompatImageView ivEdit;

    @NonNull
    public final AppCompatImageView ivErrorIcon;

    @NonNull
    public final AppCompatImageView ivFinish;

    @NonNull
    public final RecyclerView rcvAnalyze;

    @NonNull
    public final SwipeDismissLayout swipeLayout;

    @NonNull
    public final SwitchCompat switchCoreGoal;

    @NonNull
    public final AppCompatTextView tvAssess;

    @NonNull
    public final AppCompatTextView tvConfirm;

    @NonNull
    public final AppCompatTextView tvErrorBtn;

    @NonNull
    public final AppCompatTextView tvErrorMsg;

    @NonNull
    public final AppCompatTextView tvErrorTitle;

    @NonNull
    public final AppCompatTextView tvHint;

    @NonNull
    public final AppCompatTextView tvLockTarget;

    @NonNull
    public final AppCompatTextView tvMore;

    @NonNull
    public final AppCompatTextView tvTarget;

    @NonNull
    public final View viewDim;

    /**
     * Stores the views exactly as given and checks none of them. bind is the path that guarantees
     * every argument is non-null.
     */
    public ActivityEditTargetBinding(@NonNull ConstraintLayout rootView, @NonNull AppCompatTextView btnConfirm, @NonNull ConstraintLayout clProcessing, @NonNull FrameLayout contentLayout, @NonNull AppCompatEditText edtTarget, @NonNull Group group, @NonNull AppCompatImageView ivDown, @NonNull AppCompatImageView ivEdit, @NonNull AppCompatImageView ivErrorIcon, @NonNull AppCompatImageView ivFinish, @NonNull RecyclerView rcvAnalyze, @NonNull SwipeDismissLayout swipeLayout, @NonNull SwitchCompat switchCoreGoal, @NonNull AppCompatTextView tvAssess, @NonNull AppCompatTextView tvConfirm, @NonNull AppCompatTextView tvErrorBtn, @NonNull AppCompatTextView tvErrorMsg, @NonNull AppCompatTextView tvErrorTitle, @NonNull AppCompatTextView tvHint, @NonNull AppCompatTextView tvLockTarget, @NonNull AppCompatTextView tvMore, @NonNull AppCompatTextView tvTarget, @NonNull View viewDim) {
        this.rootView = rootView;
        this.btnConfirm = btnConfirm;
        this.clProcessing = clProcessing;
        this.contentLayout = contentLayout;
        this.edtTarget = edtTarget;
        this.group = group;
        this.ivDown = ivDown;
        this.ivEdit = ivEdit;
        this.ivErrorIcon = ivErrorIcon;
        this.ivFinish = ivFinish;
        this.rcvAnalyze = rcvAnalyze;
        this.swipeLayout = swipeLayout;
        this.switchCoreGoal = switchCoreGoal;
        this.tvAssess = tvAssess;
        this.tvConfirm = tvConfirm;
        this.tvErrorBtn = tvErrorBtn;
        this.tvErrorMsg = tvErrorMsg;
        this.tvErrorTitle = tvErrorTitle;
        this.tvHint = tvHint;
        this.tvLockTarget = tvLockTarget;
        this.tvMore = tvMore;
        this.tvTarget = tvTarget;
        this.viewDim = viewDim;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityEditTargetBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with no parent and no attach, so the caller must place the returned root
        // itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityEditTargetBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with the parent but attachToRoot false lets the parent supply layout params
        // without adding the view. The manual addView below then attaches it only on request,
        // which requires a non-null parent.
        View root = inflater.inflate(R.layout.activity_edit_target, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // Both inflate paths finish here, so a view missing from the layout fails the same way
        // whether the caller inflated or bound.
        return bind(root);
    }

    @NonNull
    public static ActivityEditTargetBinding bind(@NonNull View rootView) {
        int id;
        // Assigning id before each lookup means that when the block is left by break, id names the
        // view that was not found. The code after the block relies on that value.
        missingId: {
            // findChildViewById searches only below the root. A root that is not a ViewGroup
            // yields null, which fails this first check and produces a message naming btn_confirm.
            id = R.id.btn_confirm;
            AppCompatTextView btnConfirm = ViewBindings.findChildViewById(rootView, id);
            if (btnConfirm == null) {
                break missingId;
            }

            id = R.id.cl_processing;
            // The returned type is inferred from the variable, so a view of another class under
            // cl_processing throws ClassCastException on this assignment rather than returning
            // null.
            ConstraintLayout clProcessing = ViewBindings.findChildViewById(rootView, id);
            if (clProcessing == null) {
                break missingId;
            }

            id = R.id.content_layout;
            FrameLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
            if (contentLayout == null) {
                break missingId;
            }

            id = R.id.edt_target;
            AppCompatEditText edtTarget = ViewBindings.findChildViewById(rootView, id);
            if (edtTarget == null) {
                break missingId;
            }

            id = R.id.group;
            Group group = ViewBindings.findChildViewById(rootView, id);
            if (group == null) {
                break missingId;
            }

            // Lookups stop at the first miss. If iv_down and tv_more are both absent, the block
            // breaks here with id set to iv_down, and tv_more is never searched.
            id = R.id.iv_down;
            AppCompatImageView ivDown = ViewBindings.findChildViewById(rootView, id);
            if (ivDown == null) {
                break missingId;
            }

            id = R.id.iv_edit;
            AppCompatImageView ivEdit = ViewBindings.findChildViewById(rootView, id);
            if (ivEdit == null) {
                break missingId;
            }

            id = R.id.iv_error_icon;
            AppCompatImageView ivErrorIcon = ViewBindings.findChildViewById(rootView, id);
            if (ivErrorIcon == null) {
                break missingId;
            }

            id = R.id.iv_finish;
            AppCompatImageView ivFinish = ViewBindings.findChildViewById(rootView, id);
            if (ivFinish == null) {
                break missingId;
            }

            id = R.id.rcv_analyze;
            RecyclerView rcvAnalyze = ViewBindings.findChildViewById(rootView, id);
            if (rcvAnalyze == null) {
                break missingId;
            }

            // Looked up as swipe_layout, an ID that differs from the swipe_dismiss_layout used by
            // the other bindings.
            id = R.id.swipe_layout;
            SwipeDismissLayout swipeLayout = ViewBindings.findChildViewById(rootView, id);
            if (swipeLayout == null) {
                break missingId;
            }

            id = R.id.switch_core_goal;
            SwitchCompat switchCoreGoal = ViewBindings.findChildViewById(rootView, id);
            if (switchCoreGoal == null) {
                break missingId;
            }

            id = R.id.tv_assess;
            AppCompatTextView tvAssess = ViewBindings.findChildViewById(rootView, id);
            if (tvAssess == null) {
                break missingId;
            }

            id = R.id.tv_confirm;
            AppCompatTextView tvConfirm = ViewBindings.findChildViewById(rootView, id);
            if (tvConfirm == null) {
                break missingId;
            }

            id = R.id.tv_error_btn;
            AppCompatTextView tvErrorBtn = ViewBindings.findChildViewById(rootView, id);
            if (tvErrorBtn == null) {
                break missingId;
            }

            id = R.id.tv_error_msg;
            AppCompatTextView tvErrorMsg = ViewBindings.findChildViewById(rootView, id);
            if (tvErrorMsg == null) {
                break missingId;
            }

            id = R.id.tv_error_title;
            AppCompatTextView tvErrorTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvErrorTitle == null) {
                break missingId;
            }

            id = R.id.tv_hint;
            AppCompatTextView tvHint = ViewBindings.findChildViewById(rootView, id);
            if (tvHint == null) {
                break missingId;
            }

            id = R.id.tv_lock_target;
            AppCompatTextView tvLockTarget = ViewBindings.findChildViewById(rootView, id);
            if (tvLockTarget == null) {
                break missingId;
            }

            id = R.id.tv_more;
            AppCompatTextView tvMore = ViewBindings.findChildViewById(rootView, id);
            if (tvMore == null) {
                break missingId;
            }

            id = R.id.tv_target;
            AppCompatTextView tvTarget = ViewBindings.findChildViewById(rootView, id);
            if (tvTarget == null) {
                break missingId;
            }

            // view_dim is checked last, so its absence is reported only when all twenty-one
            // earlier views were found.
            id = R.id.view_dim;
            View viewDim = ViewBindings.findChildViewById(rootView, id);
            if (viewDim == null) {
                break missingId;
            }

            // Runs only when every lookup succeeded. The cast requires the layout root to be a
            // ConstraintLayout.
            return new ActivityEditTargetBinding((ConstraintLayout) rootView, btnConfirm, clProcessing, contentLayout, edtTarget, group, ivDown, ivEdit, ivErrorIcon, ivFinish, rcvAnalyze, swipeLayout, switchCoreGoal, tvAssess, tvConfirm, tvErrorBtn, tvErrorMsg, tvErrorTitle, tvHint, tvLockTarget, tvMore, tvTarget, viewDim);
        }
        // Resolves the saved id to its package:type/entry name. Following the iv_down case above,
        // the message ends in id/iv_down.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
