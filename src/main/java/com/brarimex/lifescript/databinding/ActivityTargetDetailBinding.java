/*
 * Binds the views of activity_target_detail, a ConstraintLayout holding twenty required child
 * views, among them two line charts, a RecyclerView and thirteen text views. Two inflate overloads
 * both end in bind. The short one passes a null parent; the long one inflates against a parent and
 * may add the result to it. bind does the ID lookups on any view already inflated from this
 * layout. It checks the views in a fixed order inside a labeled block and leaves the block at the
 * first missing one, so a single throw at the end reports that ID.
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
import com.brarimex.lifescript.ui.view.SwipeDismissLayout;
import com.github.mikephil.charting.charts.LineChart;

/**
 * View binding for activity_target_detail.xml; holds the views the code uses.
 */
public final class ActivityTargetDetailBinding implements ViewBinding {
    /**
     * Private, unlike the other fields. Callers reach it through getRoot, which keeps its
     * ConstraintLayout type.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final FrameLayout contentLayout;

    @NonNull
    public final AppCompatImageView ivFinish;

    @NonNull
    public final AppCompatImageView ivShare;

    @NonNull
    public final LineChart lineArchive;

    @NonNull
    public final LineChart lineHealth;

    @NonNull
    public final RecyclerView rcvQuestion;

    @NonNull
    public final SwipeDismissLayout swipeDismissLayout;

    @NonNull
    public final AppCompatTextView tvAchievementHealthRate;

    @NonNull
    public final AppCompatTextView tvAverageArchive;

    @NonNull
    public final AppCompatTextView tvAverageHealth;

    @NonNull
    public final AppCompatTextView tvComplete;

    @NonNull
    public final AppCompatTextView tvDetail;

    @NonNull
    public final AppCompatTextView tvShare;

    @NonNull
    public final AppCompatTextView tvSubmit;

    @NonNull
    public final AppCompatTextView tvTargetArchivePredictValue;

    @NonNull
    public final AppCompatTextView tvTargetDecrease;

    @NonNull
    public final AppCompatTextView tvTargetExecutionHealthValue;

    @NonNull
    public final AppCompatTextView tvTargetIncrease;

    @NonNull
    public final AppCompatTextView tvTitle;

    @NonNull
    public final View viewDim;

    /**
     * Assigns each reference as given, without checks. The parameter order must match the argument
     * order at the call in bind. Many parameters share the AppCompatTextView type, so a swap would
     * still compile.
     */
    public ActivityTargetDetailBinding(@NonNull ConstraintLayout rootView, @NonNull FrameLayout contentLayout, @NonNull AppCompatImageView ivFinish, @NonNull AppCompatImageView ivShare, @NonNull LineChart lineArchive, @NonNull LineChart lineHealth, @NonNull RecyclerView rcvQuestion, @NonNull SwipeDismissLayout swipeDismissLayout, @NonNull AppCompatTextView tvAchievementHealthRate, @NonNull AppCompatTextView tvAverageArchive, @NonNull AppCompatTextView tvAverageHealth, @NonNull AppCompatTextView tvComplete, @NonNull AppCompatTextView tvDetail, @NonNull AppCompatTextView tvShare, @NonNull AppCompatTextView tvSubmit, @NonNull AppCompatTextView tvTargetArchivePredictValue, @NonNull AppCompatTextView tvTargetDecrease, @NonNull AppCompatTextView tvTargetExecutionHealthValue, @NonNull AppCompatTextView tvTargetIncrease, @NonNull AppCompatTextView tvTitle, @NonNull View viewDim) {
        this.rootView = rootView;
        this.contentLayout = contentLayout;
        this.ivFinish = ivFinish;
        this.ivShare = ivShare;
        this.lineArchive = lineArchive;
        this.lineHealth = lineHealth;
        this.rcvQuestion = rcvQuestion;
        this.swipeDismissLayout = swipeDismissLayout;
        this.tvAchievementHealthRate = tvAchievementHealthRate;
        this.tvAverageArchive = tvAverageArchive;
        this.tvAverageHealth = tvAverageHealth;
        this.tvComplete = tvComplete;
        this.tvDetail = tvDetail;
        this.tvShare = tvShare;
        this.tvSubmit = tvSubmit;
        this.tvTargetArchivePredictValue = tvTargetArchivePredictValue;
        this.tvTargetDecrease = tvTargetDecrease;
        this.tvTargetExecutionHealthValue = tvTargetExecutionHealthValue;
        this.tvTargetIncrease = tvTargetIncrease;
        this.tvTitle = tvTitle;
        this.viewDim = viewDim;
    }

    /**
     * Overrides ViewBinding.getRoot with a narrower return type, so callers get a ConstraintLayout
     * without casting.
     */
    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Same as the three-argument form with no parent. It returns an unattached root whose layout_
     * attributes produce no layout params.
     */
    @NonNull
    public static ActivityTargetDetailBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityTargetDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent while attachToParent is false lets the inflater build layout params for
        // the root from parent without adding the root to it. Attaching is then done by hand
        // below. When attachToParent is true, parent must be non-null, or addView throws
        // NullPointerException.
        View root = inflater.inflate(R.layout.activity_target_detail, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // When attaching was requested, the root is already in parent before bind runs. A missing
        // ID therefore throws after the root has been added to parent.
        return bind(root);
    }

    /**
     * Works on any view already inflated from this layout. rootView must be a ViewGroup for its
     * children to be found, and a ConstraintLayout for the final cast.
     */
    @NonNull
    public static ActivityTargetDetailBinding bind(@NonNull View rootView) {
        // Declared outside the labeled block so that, after a break, it still holds the ID of the
        // lookup that failed.
        int id;
        // Each failed lookup breaks out of this block instead of throwing on the spot, so one
        // throw at the end serves all twenty views. Example: if content_layout is found but
        // iv_finish is not, id equals R.id.iv_finish at the break and the message names iv_finish.
        // Views after it are never looked up.
        missingId: {
            id = R.id.content_layout;
            FrameLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
            if (contentLayout == null) {
                break missingId;
            }

            id = R.id.iv_finish;
            AppCompatImageView ivFinish = ViewBindings.findChildViewById(rootView, id);
            if (ivFinish == null) {
                break missingId;
            }

            id = R.id.iv_share;
            AppCompatImageView ivShare = ViewBindings.findChildViewById(rootView, id);
            if (ivShare == null) {
                break missingId;
            }

            id = R.id.line_archive;
            LineChart lineArchive = ViewBindings.findChildViewById(rootView, id);
            if (lineArchive == null) {
                break missingId;
            }

            id = R.id.line_health;
            LineChart lineHealth = ViewBindings.findChildViewById(rootView, id);
            if (lineHealth == null) {
                break missingId;
            }

            id = R.id.rcv_question;
            RecyclerView rcvQuestion = ViewBindings.findChildViewById(rootView, id);
            if (rcvQuestion == null) {
                break missingId;
            }

            id = R.id.swipe_dismiss_layout;
            SwipeDismissLayout swipeDismissLayout = ViewBindings.findChildViewById(rootView, id);
            if (swipeDismissLayout == null) {
                break missingId;
            }

            id = R.id.tv_achievement_health_rate;
            AppCompatTextView tvAchievementHealthRate = ViewBindings.findChildViewById(rootView, id);
            if (tvAchievementHealthRate == null) {
                break missingId;
            }

            id = R.id.tv_average_archive;
            AppCompatTextView tvAverageArchive = ViewBindings.findChildViewById(rootView, id);
            if (tvAverageArchive == null) {
                break missingId;
            }

            id = R.id.tv_average_health;
            AppCompatTextView tvAverageHealth = ViewBindings.findChildViewById(rootView, id);
            if (tvAverageHealth == null) {
                break missingId;
            }

            id = R.id.tv_complete;
            AppCompatTextView tvComplete = ViewBindings.findChildViewById(rootView, id);
            if (tvComplete == null) {
                break missingId;
            }

            id = R.id.tv_detail;
            AppCompatTextView tvDetail = ViewBindings.findChildViewById(rootView, id);
            if (tvDetail == null) {
                break missingId;
            }

            id = R.id.tv_share;
            AppCompatTextView tvShare = ViewBindings.findChildViewById(rootView, id);
            if (tvShare == null) {
                break missingId;
            }

            id = R.id.tv_submit;
            AppCompatTextView tvSubmit = ViewBindings.findChildViewById(rootView, id);
            if (tvSubmit == null) {
                break missingId;
            }

            id = R.id.tv_target_archive_predict_value;
            AppCompatTextView tvTargetArchivePredictValue = ViewBindings.findChildViewById(rootView, id);
            if (tvTargetArchivePredictValue == null) {
                break missingId;
            }

            id = R.id.tv_target_decrease;
            AppCompatTextView tvTargetDecrease = ViewBindings.findChildViewById(rootView, id);
            if (tvTargetDecrease == null) {
                break missingId;
            }

            id = R.id.tv_target_execution_health_value;
            AppCompatTextView tvTargetExecutionHealthValue = ViewBindings.findChildViewById(rootView, id);
            if (tvTargetExecutionHealthValue == null) {
                break missingId;
            }

            id = R.id.tv_target_increase;
            AppCompatTextView tvTargetIncrease = ViewBindings.findChildViewById(rootView, id);
            if (tvTargetIncrease == null) {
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

            // Reached only when every lookup returned non-null. The cast throws ClassCastException
            // if the layout root is not a ConstraintLayout.
            return new ActivityTargetDetailBinding((ConstraintLayout) rootView, contentLayout, ivFinish, ivShare, lineArchive, lineHealth, rcvQuestion, swipeDismissLayout, tvAchievementHealthRate, tvAverageArchive, tvAverageHealth, tvComplete, tvDetail, tvShare, tvSubmit, tvTargetArchivePredictValue, tvTargetDecrease, tvTargetExecutionHealthValue, tvTargetIncrease, tvTitle, viewDim);
        }
        // Runs only after a break. getResourceName turns the stored int into a readable name of
        // the form package:id/entry for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
