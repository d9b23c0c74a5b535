/*
 * Inflates activity_userinfo_target into a ConstraintLayout root and resolves twenty-three
 * required child views. These range from a SwitchCompat and an editable text field to a constraint
 * Group, an ArcProgressView and four views under error_ IDs. The static inflate method is the only
 * entry point. It looks the views up one by one in a fixed order and throws NullPointerException
 * naming the first absent ID; otherwise it passes every reference to the constructor. Instances
 * keep only these references, exposed as public final fields and through getRoot.
 */
package com.brarimex.lifescript.databinding;

import android.view.LayoutInflater;
import android.view.View;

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
import com.brarimex.uikit.view.ArcProgressView;

/**
 * Binding of activity_userinfo_target.xml with the views the code uses.
 */
public final class ActivityUserinfoTargetBinding implements ViewBinding {
    /**
     * Public and also returned by getRoot. The field keeps the ConstraintLayout type that
     * getRoot's View return type hides.
     */
    public final ConstraintLayout root;

    public final View viewDim;

    /**
     * Bound from the ID swipe_layout, not swipe_dismiss_layout as in the other bindings here, so
     * the layout must use that exact ID.
     */
    public final SwipeDismissLayout swipeLayout;

    public final ConstraintLayout contentLayout;

    public final AppCompatImageView ivFinish;

    public final AppCompatTextView tvTarget;

    /**
     * Typed AppCompatEditText, so callers get EditText methods, such as getText returning an
     * Editable, without casting.
     */
    public final AppCompatEditText edtTarget;

    public final AppCompatImageView ivEdit;

    public final AppCompatImageView ivDown;

    public final AppCompatTextView tvAssess;

    public final RecyclerView rcvAnalyze;

    /**
     * A ConstraintLayout Group is itself a View child of the layout and is found like the others.
     * It draws nothing of its own; it applies visibility and elevation changes to the views it
     * references.
     */
    public final Group group;

    /**
     * ArcProgressView comes from a separate uikit package. Here it is only required to exist under
     * arc_progress.
     */
    public final ArcProgressView arcProgress;

    public final AppCompatTextView tvHealthDegree;

    public final AppCompatTextView tvScore;

    public final AppCompatTextView tvHint;

    /**
     * SwitchCompat keeps a checked state that callers read or set through this field.
     */
    public final SwitchCompat switchCoreGoal;

    public final AppCompatTextView tvLockTarget;

    public final AppCompatTextView tvMore;

    /**
     * Any views nested under this layout are still resolved from rootView, because
     * findChildViewById searches the whole subtree below the root.
     */
    public final ConstraintLayout clProcessing;

    public final AppCompatImageView ivErrorIcon;

    public final AppCompatTextView tvErrorTitle;

    public final AppCompatTextView tvErrorMsg;

    public final AppCompatTextView tvErrorBtn;

    /**
     * Assigns twenty-four references without checks. The argument order in inflate must match this
     * parameter order, since many parameters share the AppCompatTextView or AppCompatImageView
     * type and a swap would still compile.
     */
    public ActivityUserinfoTargetBinding(ConstraintLayout root, View viewDim, SwipeDismissLayout swipeLayout, ConstraintLayout contentLayout, AppCompatImageView ivFinish, AppCompatTextView tvTarget, AppCompatEditText edtTarget, AppCompatImageView ivEdit, AppCompatImageView ivDown, AppCompatTextView tvAssess, RecyclerView rcvAnalyze, Group group, ArcProgressView arcProgress, AppCompatTextView tvHealthDegree, AppCompatTextView tvScore, AppCompatTextView tvHint, SwitchCompat switchCoreGoal, AppCompatTextView tvLockTarget, AppCompatTextView tvMore, ConstraintLayout clProcessing, AppCompatImageView ivErrorIcon, AppCompatTextView tvErrorTitle, AppCompatTextView tvErrorMsg, AppCompatTextView tvErrorBtn) {
        this.root = root;
        this.viewDim = viewDim;
        this.swipeLayout = swipeLayout;
        this.contentLayout = contentLayout;
        this.ivFinish = ivFinish;
        this.tvTarget = tvTarget;
        this.edtTarget = edtTarget;
        this.ivEdit = ivEdit;
        this.ivDown = ivDown;
        this.tvAssess = tvAssess;
        this.rcvAnalyze = rcvAnalyze;
        this.group = group;
        this.arcProgress = arcProgress;
        this.tvHealthDegree = tvHealthDegree;
        this.tvScore = tvScore;
        this.tvHint = tvHint;
        this.switchCoreGoal = switchCoreGoal;
        this.tvLockTarget = tvLockTarget;
        this.tvMore = tvMore;
        this.clProcessing = clProcessing;
        this.ivErrorIcon = ivErrorIcon;
        this.tvErrorTitle = tvErrorTitle;
        this.tvErrorMsg = tvErrorMsg;
        this.tvErrorBtn = tvErrorBtn;
    }

    /**
     * Returns the same object as the public root field, widened to View.
     */
    @Override
    public View getRoot() {
        return root;
    }

    public static ActivityUserinfoTargetBinding inflate(LayoutInflater inflater) {
        // No parent is given, so the root comes back detached, and any layout_ attributes on the
        // layout's root element produce no layout params.
        View rootView = inflater.inflate(R.layout.activity_userinfo_target, null, false);
        // Reassigned before each lookup so every thrown message names the resource just searched
        // for.
        int id;
        // Lookups run top to bottom and stop at the first missing view. For example, if view_dim
        // and swipe_layout exist but content_layout does not, the message names content_layout and
        // nothing after it is checked.
        id = R.id.view_dim;
        View viewDim = ViewBindings.findChildViewById(rootView, id);
        if (viewDim == null) {
            // getResourceName maps the int ID to its package:id/entry name, so the message reads
            // as a layout ID rather than a number.
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }
        id = R.id.swipe_layout;
        SwipeDismissLayout swipeLayout = ViewBindings.findChildViewById(rootView, id);
        if (swipeLayout == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }
        id = R.id.content_layout;
        ConstraintLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
        if (contentLayout == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }
        id = R.id.iv_finish;
        AppCompatImageView ivFinish = ViewBindings.findChildViewById(rootView, id);
        if (ivFinish == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }
        id = R.id.tv_target;
        AppCompatTextView tvTarget = ViewBindings.findChildViewById(rootView, id);
        if (tvTarget == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }
        id = R.id.edt_target;
        AppCompatEditText edtTarget = ViewBindings.findChildViewById(rootView, id);
        if (edtTarget == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }
        id = R.id.iv_edit;
        AppCompatImageView ivEdit = ViewBindings.findChildViewById(rootView, id);
        if (ivEdit == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }
        id = R.id.iv_down;
        AppCompatImageView ivDown = ViewBindings.findChildViewById(rootView, id);
        if (ivDown == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }
        id = R.id.tv_assess;
        AppCompatTextView tvAssess = ViewBindings.findChildViewById(rootView, id);
        if (tvAssess == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }
        id = R.id.rcv_analyze;
        RecyclerView rcvAnalyze = ViewBindings.findChildViewById(rootView, id);
        if (rcvAnalyze == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }
        id = R.id.group;
        Group group = ViewBindings.findChildViewById(rootView, id);
        if (group == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }
        id = R.id.arc_progress;
        ArcProgressView arcProgress = ViewBindings.findChildViewById(rootView, id);
        if (arcProgress == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }
        id = R.id.tv_health_degree;
        AppCompatTextView tvHealthDegree = ViewBindings.findChildViewById(rootView, id);
        if (tvHealthDegree == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }
        id = R.id.tv_score;
        AppCompatTextView tvScore = ViewBindings.findChildViewById(rootView, id);
        if (tvScore == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }
        id = R.id.tv_hint;
        AppCompatTextView tvHint = ViewBindings.findChildViewById(rootView, id);
        if (tvHint == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }
        id = R.id.switch_core_goal;
        SwitchCompat switchCoreGoal = ViewBindings.findChildViewById(rootView, id);
        if (switchCoreGoal == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }
        id = R.id.tv_lock_target;
        AppCompatTextView tvLockTarget = ViewBindings.findChildViewById(rootView, id);
        if (tvLockTarget == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }
        id = R.id.tv_more;
        AppCompatTextView tvMore = ViewBindings.findChildViewById(rootView, id);
        if (tvMore == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }
        id = R.id.cl_processing;
        ConstraintLayout clProcessing = ViewBindings.findChildViewById(rootView, id);
        if (clProcessing == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }
        id = R.id.iv_error_icon;
        AppCompatImageView ivErrorIcon = ViewBindings.findChildViewById(rootView, id);
        if (ivErrorIcon == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }
        id = R.id.tv_error_title;
        AppCompatTextView tvErrorTitle = ViewBindings.findChildViewById(rootView, id);
        if (tvErrorTitle == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }
        id = R.id.tv_error_msg;
        AppCompatTextView tvErrorMsg = ViewBindings.findChildViewById(rootView, id);
        if (tvErrorMsg == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }
        // Last lookup; reaching the return below means all twenty-three views were found.
        id = R.id.tv_error_btn;
        AppCompatTextView tvErrorBtn = ViewBindings.findChildViewById(rootView, id);
        if (tvErrorBtn == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }
        // The cast requires a ConstraintLayout at the layout root; otherwise ClassCastException is
        // thrown after all lookups pass.
        return new ActivityUserinfoTargetBinding((ConstraintLayout) rootView, viewDim, swipeLayout, contentLayout, ivFinish, tvTarget, edtTarget, ivEdit, ivDown, tvAssess, rcvAnalyze, group, arcProgress, tvHealthDegree, tvScore, tvHint, switchCoreGoal, tvLockTarget, tvMore, clProcessing, ivErrorIcon, tvErrorTitle, tvErrorMsg, tvErrorBtn);
    }
}
