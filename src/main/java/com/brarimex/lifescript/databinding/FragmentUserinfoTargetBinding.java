/*
 * Binds the thirteen views of the user-info target screen. Among them are a text input, a
 * RecyclerView, a ConstraintLayout Group, an ArcProgressView from the uikit module and a
 * SwitchCompat. inflate builds the layout without a parent and resolves twelve children in a fixed
 * order through one shared id variable. It throws a NullPointerException naming the first id it
 * cannot find and calls the constructor only once all of them are present. Callers then read the
 * fields directly; the binding itself sets no adapters, listeners or visibility.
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
import com.brarimex.uikit.view.ArcProgressView;

/**
 * Binding of fragment_userinfo_target.xml with the views the code uses.
 */
public final class FragmentUserinfoTargetBinding implements ViewBinding {
    /**
     * Top-level view returned by getRoot; inflate requires it to be a ConstraintLayout.
     */
    public final ConstraintLayout root;

    public final AppCompatImageView ivBack;

    public final AppCompatEditText edtTarget;

    public final AppCompatTextView tvAssess;

    /**
     * Holds only the RecyclerView; any adapter or layout manager it needs is not set by this
     * binding.
     */
    public final RecyclerView rcvAnalyze;

    /**
     * A ConstraintLayout Group is a helper view whose visibility setting also applies to the views
     * it references in the layout. Any ids it lists, and what changing it shows or hides, are
     * defined in the layout file, not here.
     */
    public final Group group;

    public final ArcProgressView arcProgress;

    public final AppCompatTextView tvHealthDegree;

    public final AppCompatTextView tvScore;

    public final AppCompatTextView tvHint;

    public final SwitchCompat switchCoreGoal;

    public final AppCompatTextView tvLockTarget;

    public final AppCompatTextView tvMore;

    /**
     * The fields are assigned exactly as passed, and nothing here checks them for null. Building
     * an instance without inflate therefore relies on the caller.
     */
    public FragmentUserinfoTargetBinding(ConstraintLayout root, AppCompatImageView ivBack, AppCompatEditText edtTarget, AppCompatTextView tvAssess, RecyclerView rcvAnalyze, Group group, ArcProgressView arcProgress, AppCompatTextView tvHealthDegree, AppCompatTextView tvScore, AppCompatTextView tvHint, SwitchCompat switchCoreGoal, AppCompatTextView tvLockTarget, AppCompatTextView tvMore) {
        this.root = root;
        this.ivBack = ivBack;
        this.edtTarget = edtTarget;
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
    }

    @Override
    public View getRoot() {
        return root;
    }

    public static FragmentUserinfoTargetBinding inflate(LayoutInflater inflater) {
        // With no parent and attach set to false, the root carries no container LayoutParams until
        // the caller adds getRoot() somewhere.
        View rootView = inflater.inflate(R.layout.fragment_userinfo_target, null, false);
        // Reused for every lookup, so each error message names exactly the id that failed.
        int id;
        id = R.id.iv_back;
        AppCompatImageView ivBack = ViewBindings.findChildViewById(rootView, id);
        if (ivBack == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }
        id = R.id.edt_target;
        AppCompatEditText edtTarget = ViewBindings.findChildViewById(rootView, id);
        if (edtTarget == null) {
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
        // The lookup returns the Group like any other child view; a different element type under
        // this id throws ClassCastException instead.
        Group group = ViewBindings.findChildViewById(rootView, id);
        if (group == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }
        id = R.id.arc_progress;
        // The element with this id must be an ArcProgressView or a subclass, or the generic cast
        // fails.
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
        // This lookup casts to SwitchCompat, so a platform Switch with this id would throw
        // ClassCastException.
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
            // Reached only after the eleven earlier lookups succeed. A missing tv_more is reported
            // alone, because the checks stop at the first failure.
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }
        // If the layout's top element is not a ConstraintLayout, this cast throws after every
        // lookup has passed.
        return new FragmentUserinfoTargetBinding((ConstraintLayout) rootView, ivBack, edtTarget, tvAssess, rcvAnalyze, group, arcProgress, tvHealthDegree, tvScore, tvHint, switchCoreGoal, tvLockTarget, tvMore);
    }
}
