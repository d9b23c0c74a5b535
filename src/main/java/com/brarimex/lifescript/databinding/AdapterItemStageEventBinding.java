/*
 * Binds the stage event item layout: a root ConstraintLayout with nineteen required child views in
 * public final fields. Both inflate overloads lead into bind, which can also bind a view tree
 * inflated elsewhere from this layout. bind walks the ids inside a labelled block and jumps out to
 * a single throw on the first missing one. A binding it returns therefore has every field set.
 */
package com.brarimex.lifescript.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.brarimex.lifescript.R;

/**
 * View binding for adapter_item_stage_event.xml; holds the views the code uses.
 */
public final class AdapterItemStageEventBinding implements ViewBinding {
    /**
     * Private, unlike the public child fields. Callers reach it only through getRoot, which
     * returns the ConstraintLayout type instead of plain View.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ConstraintLayout clAiDesc;

    @NonNull
    public final AppCompatImageView ivDot;

    @NonNull
    public final LinearLayout llAiContent;

    @NonNull
    public final LinearLayout llCreationAssessReasonRow;

    @NonNull
    public final LinearLayout llCreationCard;

    @NonNull
    public final AppCompatTextView tvAiChangeReason;

    @NonNull
    public final AppCompatTextView tvAiNotes;

    @NonNull
    public final AppCompatTextView tvAiSummary;

    @NonNull
    public final AppCompatTextView tvCreationAssessReason;

    @NonNull
    public final AppCompatTextView tvCreationCycle;

    @NonNull
    public final AppCompatTextView tvCreationGoalName;

    @NonNull
    public final AppCompatTextView tvCreationRate;

    @NonNull
    public final AppCompatTextView tvCreationStage;

    @NonNull
    public final AppCompatTextView tvDeltaBadge;

    @NonNull
    public final AppCompatTextView tvEventLabel;

    @NonNull
    public final AppCompatTextView tvEventTime;

    @NonNull
    public final AppCompatTextView tvLockHint;

    @NonNull
    public final AppCompatTextView tvStageDef;

    @NonNull
    public final View viewLineBottom;

    public AdapterItemStageEventBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout clAiDesc, @NonNull AppCompatImageView ivDot, @NonNull LinearLayout llAiContent, @NonNull LinearLayout llCreationAssessReasonRow, @NonNull LinearLayout llCreationCard, @NonNull AppCompatTextView tvAiChangeReason, @NonNull AppCompatTextView tvAiNotes, @NonNull AppCompatTextView tvAiSummary, @NonNull AppCompatTextView tvCreationAssessReason, @NonNull AppCompatTextView tvCreationCycle, @NonNull AppCompatTextView tvCreationGoalName, @NonNull AppCompatTextView tvCreationRate, @NonNull AppCompatTextView tvCreationStage, @NonNull AppCompatTextView tvDeltaBadge, @NonNull AppCompatTextView tvEventLabel, @NonNull AppCompatTextView tvEventTime, @NonNull AppCompatTextView tvLockHint, @NonNull AppCompatTextView tvStageDef, @NonNull View viewLineBottom) {
        this.rootView = rootView;
        this.clAiDesc = clAiDesc;
        this.ivDot = ivDot;
        this.llAiContent = llAiContent;
        this.llCreationAssessReasonRow = llCreationAssessReasonRow;
        this.llCreationCard = llCreationCard;
        this.tvAiChangeReason = tvAiChangeReason;
        this.tvAiNotes = tvAiNotes;
        this.tvAiSummary = tvAiSummary;
        this.tvCreationAssessReason = tvCreationAssessReason;
        this.tvCreationCycle = tvCreationCycle;
        this.tvCreationGoalName = tvCreationGoalName;
        this.tvCreationRate = tvCreationRate;
        this.tvCreationStage = tvCreationStage;
        this.tvDeltaBadge = tvDeltaBadge;
        this.tvEventLabel = tvEventLabel;
        this.tvEventTime = tvEventTime;
        this.tvLockHint = tvLockHint;
        this.tvStageDef = tvStageDef;
        this.viewLineBottom = viewLineBottom;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static AdapterItemStageEventBinding inflate(@NonNull LayoutInflater inflater) {
        // Same as inflating with no parent and no attachment, so the root's layout_ attributes are
        // not applied.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static AdapterItemStageEventBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater always gets false here. The parent is still passed so the inflater can
        // build LayoutParams of the parent's type from the root's layout_ attributes, and
        // attaching happens separately below.
        View root = inflater.inflate(R.layout.adapter_item_stage_event, parent, false);
        // When attachToParent is true, the parent must be non-null, since addView is called on it
        // directly.
        if (attachToParent) {
            parent.addView(root);
        }
        // bind runs after any addView, so a missing child id throws while the root is already
        // attached to the parent.
        return bind(root);
    }

    @NonNull
    public static AdapterItemStageEventBinding bind(@NonNull View rootView) {
        // id always holds the last id tried, so when control leaves the block early it names
        // exactly the view that was missing.
        int id;
        // Every break missingId skips the remaining lookups and the return and lands on the throw
        // after the block. The label and the later String local share a name, but labels live in a
        // separate namespace.
        missingId: {
            id = R.id.cl_ai_desc;
            // Lookups search only beneath rootView and go in field order. For example, if both
            // tv_ai_notes and tv_stage_def were missing, the error would name tv_ai_notes, because
            // it is checked first.
            ConstraintLayout clAiDesc = ViewBindings.findChildViewById(rootView, id);
            if (clAiDesc == null) {
                break missingId;
            }

            id = R.id.iv_dot;
            AppCompatImageView ivDot = ViewBindings.findChildViewById(rootView, id);
            if (ivDot == null) {
                break missingId;
            }

            id = R.id.ll_ai_content;
            LinearLayout llAiContent = ViewBindings.findChildViewById(rootView, id);
            if (llAiContent == null) {
                break missingId;
            }

            id = R.id.ll_creation_assess_reason_row;
            LinearLayout llCreationAssessReasonRow = ViewBindings.findChildViewById(rootView, id);
            if (llCreationAssessReasonRow == null) {
                break missingId;
            }

            id = R.id.ll_creation_card;
            LinearLayout llCreationCard = ViewBindings.findChildViewById(rootView, id);
            if (llCreationCard == null) {
                break missingId;
            }

            id = R.id.tv_ai_change_reason;
            AppCompatTextView tvAiChangeReason = ViewBindings.findChildViewById(rootView, id);
            if (tvAiChangeReason == null) {
                break missingId;
            }

            id = R.id.tv_ai_notes;
            AppCompatTextView tvAiNotes = ViewBindings.findChildViewById(rootView, id);
            if (tvAiNotes == null) {
                break missingId;
            }

            id = R.id.tv_ai_summary;
            AppCompatTextView tvAiSummary = ViewBindings.findChildViewById(rootView, id);
            if (tvAiSummary == null) {
                break missingId;
            }

            id = R.id.tv_creation_assess_reason;
            AppCompatTextView tvCreationAssessReason = ViewBindings.findChildViewById(rootView, id);
            if (tvCreationAssessReason == null) {
                break missingId;
            }

            id = R.id.tv_creation_cycle;
            AppCompatTextView tvCreationCycle = ViewBindings.findChildViewById(rootView, id);
            if (tvCreationCycle == null) {
                break missingId;
            }

            id = R.id.tv_creation_goal_name;
            AppCompatTextView tvCreationGoalName = ViewBindings.findChildViewById(rootView, id);
            if (tvCreationGoalName == null) {
                break missingId;
            }

            id = R.id.tv_creation_rate;
            AppCompatTextView tvCreationRate = ViewBindings.findChildViewById(rootView, id);
            if (tvCreationRate == null) {
                break missingId;
            }

            id = R.id.tv_creation_stage;
            AppCompatTextView tvCreationStage = ViewBindings.findChildViewById(rootView, id);
            if (tvCreationStage == null) {
                break missingId;
            }

            id = R.id.tv_delta_badge;
            AppCompatTextView tvDeltaBadge = ViewBindings.findChildViewById(rootView, id);
            if (tvDeltaBadge == null) {
                break missingId;
            }

            id = R.id.tv_event_label;
            AppCompatTextView tvEventLabel = ViewBindings.findChildViewById(rootView, id);
            if (tvEventLabel == null) {
                break missingId;
            }

            id = R.id.tv_event_time;
            AppCompatTextView tvEventTime = ViewBindings.findChildViewById(rootView, id);
            if (tvEventTime == null) {
                break missingId;
            }

            id = R.id.tv_lock_hint;
            AppCompatTextView tvLockHint = ViewBindings.findChildViewById(rootView, id);
            if (tvLockHint == null) {
                break missingId;
            }

            id = R.id.tv_stage_def;
            AppCompatTextView tvStageDef = ViewBindings.findChildViewById(rootView, id);
            if (tvStageDef == null) {
                break missingId;
            }

            id = R.id.view_line_bottom;
            // Typed as a plain View, so any widget class under view_line_bottom passes.
            View viewLineBottom = ViewBindings.findChildViewById(rootView, id);
            if (viewLineBottom == null) {
                break missingId;
            }

            // Reachable only when all nineteen lookups succeeded. The cast throws
            // ClassCastException if the layout root is not a ConstraintLayout.
            return new AdapterItemStageEventBinding((ConstraintLayout) rootView, clAiDesc, ivDot, llAiContent, llCreationAssessReasonRow, llCreationCard, tvAiChangeReason, tvAiNotes, tvAiSummary, tvCreationAssessReason, tvCreationCycle, tvCreationGoalName, tvCreationRate, tvCreationStage, tvDeltaBadge, tvEventLabel, tvEventTime, tvLockHint, tvStageDef, viewLineBottom);
        }
        // Runs only after a break. getResourceName turns the numeric id into its package:type/name
        // form for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
