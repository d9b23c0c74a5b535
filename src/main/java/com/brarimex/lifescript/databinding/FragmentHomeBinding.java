/*
 * Inflates or binds fragment_home and holds its root ConstraintLayout and the views the home
 * screen code reaches. These include section containers, countdown and price text, target and
 * score text, three RecyclerViews, a scroll view, a DynamicSegmentSeekBar, a VerticalMarqueeView,
 * and a nested binding for the add-target guide. Both inflate overloads end in bind, which is also
 * the only way to build an instance, because the constructor is private. bind resolves ids in
 * field order inside a labeled block, records the current id, and on the first miss leaves the
 * block to throw once with that id's resource name.
 */
package com.brarimex.lifescript.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.brarimex.lifescript.R;
import com.brarimex.lifescript.ui.view.DynamicSegmentSeekBar;
import com.brarimex.lifescript.ui.view.VerticalMarqueeView;

/**
 * View binding for fragment_home.xml; holds the views the code uses.
 */
public final class FragmentHomeBinding implements ViewBinding {
    /**
     * Private, and reached through getRoot, which returns it as ConstraintLayout.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ConstraintLayout clDiscountSummary;

    @NonNull
    public final ConstraintLayout clGrowthLens;

    @NonNull
    public final ConstraintLayout clVip;

    @NonNull
    public final FrameLayout flCountdownContainer;

    @NonNull
    public final FrameLayout flRecommendContainer;

    /**
     * This holds the binding made from the view under guide_add_target, not that view, so guide
     * children are reached through this object.
     */
    @NonNull
    public final LayoutAddTargetGuideBinding guideAddTarget;

    @NonNull
    public final AppCompatImageView ivAddTarget;

    @NonNull
    public final AppCompatImageView ivAddTask;

    @NonNull
    public final AppCompatImageView ivCloseRecommend;

    @NonNull
    public final AppCompatImageView ivCountdown;

    @NonNull
    public final AppCompatImageView ivDiscount;

    @NonNull
    public final AppCompatImageView ivHeader;

    @NonNull
    public final AppCompatImageView ivRecommend;

    @NonNull
    public final LinearLayout llLifeTrajectory;

    @NonNull
    public final LinearLayout llTheFiveScore;

    @NonNull
    public final NestedScrollView nsvContent;

    /**
     * This is assigned from the lookup, so the XML under pb_summary must be a
     * DynamicSegmentSeekBar or subclass, or bind throws ClassCastException.
     */
    @NonNull
    public final DynamicSegmentSeekBar pbSummary;

    @NonNull
    public final RecyclerView rcvFiveScore;

    @NonNull
    public final RecyclerView rcvQuestion;

    @NonNull
    public final RecyclerView rcvTask;

    @NonNull
    public final AppCompatTextView tvAllPlan;

    @NonNull
    public final AppCompatTextView tvCountdownHour;

    @NonNull
    public final AppCompatTextView tvCountdownMinute;

    @NonNull
    public final AppCompatTextView tvCountdownSecond;

    @NonNull
    public final AppCompatTextView tvCurrentPrice;

    @NonNull
    public final AppCompatTextView tvDetail;

    @NonNull
    public final AppCompatTextView tvDiscount;

    @NonNull
    public final AppCompatTextView tvDiscountName;

    @NonNull
    public final AppCompatTextView tvFreeUse;

    @NonNull
    public final AppCompatTextView tvGoalName;

    @NonNull
    public final AppCompatTextView tvOriginalPrice;

    @NonNull
    public final AppCompatTextView tvSelectTarget;

    @NonNull
    public final AppCompatTextView tvStage;

    @NonNull
    public final AppCompatTextView tvTargetArchivePredictValue;

    @NonNull
    public final AppCompatTextView tvTargetDecrease;

    @NonNull
    public final AppCompatTextView tvTargetExecutionHealthValue;

    @NonNull
    public final AppCompatTextView tvTargetIncrease;

    @NonNull
    public final AppCompatTextView tvTargetName;

    @NonNull
    public final AppCompatTextView tvTime;

    @NonNull
    public final AppCompatTextView tvTips;

    /**
     * This is the last field bound, and its check is the final gate before the object is built.
     */
    @NonNull
    public final VerticalMarqueeView vmAdvice;

    /**
     * The constructor is private, so instances come only from bind. Parameters follow the
     * alphabetical field order. Many share the AppCompatTextView type, so a swap, such as
     * tvCountdownHour with tvCountdownMinute, would compile but show values in the wrong place.
     * Keep it in step with bind's return call.
     */
    private FragmentHomeBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout clDiscountSummary, @NonNull ConstraintLayout clGrowthLens, @NonNull ConstraintLayout clVip, @NonNull FrameLayout flCountdownContainer, @NonNull FrameLayout flRecommendContainer, @NonNull LayoutAddTargetGuideBinding guideAddTarget, @NonNull AppCompatImageView ivAddTarget, @NonNull AppCompatImageView ivAddTask, @NonNull AppCompatImageView ivCloseRecommend, @NonNull AppCompatImageView ivCountdown, @NonNull AppCompatImageView ivDiscount, @NonNull AppCompatImageView ivHeader, @NonNull AppCompatImageView ivRecommend, @NonNull LinearLayout llLifeTrajectory, @NonNull LinearLayout llTheFiveScore, @NonNull NestedScrollView nsvContent, @NonNull DynamicSegmentSeekBar pbSummary, @NonNull RecyclerView rcvFiveScore, @NonNull RecyclerView rcvQuestion, @NonNull RecyclerView rcvTask, @NonNull AppCompatTextView tvAllPlan, @NonNull AppCompatTextView tvCountdownHour, @NonNull AppCompatTextView tvCountdownMinute, @NonNull AppCompatTextView tvCountdownSecond, @NonNull AppCompatTextView tvCurrentPrice, @NonNull AppCompatTextView tvDetail, @NonNull AppCompatTextView tvDiscount, @NonNull AppCompatTextView tvDiscountName, @NonNull AppCompatTextView tvFreeUse, @NonNull AppCompatTextView tvGoalName, @NonNull AppCompatTextView tvOriginalPrice, @NonNull AppCompatTextView tvSelectTarget, @NonNull AppCompatTextView tvStage, @NonNull AppCompatTextView tvTargetArchivePredictValue, @NonNull AppCompatTextView tvTargetDecrease, @NonNull AppCompatTextView tvTargetExecutionHealthValue, @NonNull AppCompatTextView tvTargetIncrease, @NonNull AppCompatTextView tvTargetName, @NonNull AppCompatTextView tvTime, @NonNull AppCompatTextView tvTips, @NonNull VerticalMarqueeView vmAdvice) {
        this.rootView = rootView;
        this.clDiscountSummary = clDiscountSummary;
        this.clGrowthLens = clGrowthLens;
        this.clVip = clVip;
        this.flCountdownContainer = flCountdownContainer;
        this.flRecommendContainer = flRecommendContainer;
        this.guideAddTarget = guideAddTarget;
        this.ivAddTarget = ivAddTarget;
        this.ivAddTask = ivAddTask;
        this.ivCloseRecommend = ivCloseRecommend;
        this.ivCountdown = ivCountdown;
        this.ivDiscount = ivDiscount;
        this.ivHeader = ivHeader;
        this.ivRecommend = ivRecommend;
        this.llLifeTrajectory = llLifeTrajectory;
        this.llTheFiveScore = llTheFiveScore;
        this.nsvContent = nsvContent;
        this.pbSummary = pbSummary;
        this.rcvFiveScore = rcvFiveScore;
        this.rcvQuestion = rcvQuestion;
        this.rcvTask = rcvTask;
        this.tvAllPlan = tvAllPlan;
        this.tvCountdownHour = tvCountdownHour;
        this.tvCountdownMinute = tvCountdownMinute;
        this.tvCountdownSecond = tvCountdownSecond;
        this.tvCurrentPrice = tvCurrentPrice;
        this.tvDetail = tvDetail;
        this.tvDiscount = tvDiscount;
        this.tvDiscountName = tvDiscountName;
        this.tvFreeUse = tvFreeUse;
        this.tvGoalName = tvGoalName;
        this.tvOriginalPrice = tvOriginalPrice;
        this.tvSelectTarget = tvSelectTarget;
        this.tvStage = tvStage;
        this.tvTargetArchivePredictValue = tvTargetArchivePredictValue;
        this.tvTargetDecrease = tvTargetDecrease;
        this.tvTargetExecutionHealthValue = tvTargetExecutionHealthValue;
        this.tvTargetIncrease = tvTargetIncrease;
        this.tvTargetName = tvTargetName;
        this.tvTime = tvTime;
        this.tvTips = tvTips;
        this.vmAdvice = vmAdvice;
    }

    /**
     * This returns the ConstraintLayout type, so callers needing layout-specific methods skip a
     * cast.
     */
    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * A null parent means the root's layout_ attributes are dropped instead of becoming
     * LayoutParams.
     */
    @NonNull
    public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The layout is always inflated with attach false, so a parent only supplies LayoutParams.
     * Attaching happens separately through addView. That call needs a non-null parent whenever
     * attachToParent is true, and the view must not already have a parent.
     */
    @NonNull
    public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_home, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * id is reassigned before every lookup, and break leaves the block at the first null, so the
     * throw after the block always names the id that failed. A full pass reaches the return and
     * never touches the throw.
     */
    @NonNull
    public static FragmentHomeBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // The lookup searches below rootView, not rootView itself, so this id must belong to a
            // descendant.
            id = R.id.cl_discount_summary;
            ConstraintLayout clDiscountSummary = ViewBindings.findChildViewById(rootView, id);
            if (clDiscountSummary == null) {
                break missingId;
            }

            id = R.id.cl_growth_lens;
            ConstraintLayout clGrowthLens = ViewBindings.findChildViewById(rootView, id);
            if (clGrowthLens == null) {
                break missingId;
            }

            id = R.id.cl_vip;
            ConstraintLayout clVip = ViewBindings.findChildViewById(rootView, id);
            if (clVip == null) {
                break missingId;
            }

            id = R.id.fl_countdown_container;
            FrameLayout flCountdownContainer = ViewBindings.findChildViewById(rootView, id);
            if (flCountdownContainer == null) {
                break missingId;
            }

            id = R.id.fl_recommend_container;
            FrameLayout flRecommendContainer = ViewBindings.findChildViewById(rootView, id);
            if (flRecommendContainer == null) {
                break missingId;
            }

            // This is found as a plain View, so the guide's top element needs no particular type.
            // Only its absence can break here.
            id = R.id.guide_add_target;
            View guideAddTargetView = ViewBindings.findChildViewById(rootView, id);
            if (guideAddTargetView == null) {
                break missingId;
            }
            // If this nested bind throws, that exception propagates directly. The throw after the
            // block runs only for a break, not for errors raised inside the block.
            LayoutAddTargetGuideBinding guideAddTarget = LayoutAddTargetGuideBinding.bind(guideAddTargetView);

            id = R.id.iv_add_target;
            AppCompatImageView ivAddTarget = ViewBindings.findChildViewById(rootView, id);
            if (ivAddTarget == null) {
                break missingId;
            }

            id = R.id.iv_add_task;
            AppCompatImageView ivAddTask = ViewBindings.findChildViewById(rootView, id);
            if (ivAddTask == null) {
                break missingId;
            }

            id = R.id.iv_close_recommend;
            AppCompatImageView ivCloseRecommend = ViewBindings.findChildViewById(rootView, id);
            if (ivCloseRecommend == null) {
                break missingId;
            }

            id = R.id.iv_countdown;
            AppCompatImageView ivCountdown = ViewBindings.findChildViewById(rootView, id);
            if (ivCountdown == null) {
                break missingId;
            }

            id = R.id.iv_discount;
            AppCompatImageView ivDiscount = ViewBindings.findChildViewById(rootView, id);
            if (ivDiscount == null) {
                break missingId;
            }

            id = R.id.iv_header;
            AppCompatImageView ivHeader = ViewBindings.findChildViewById(rootView, id);
            if (ivHeader == null) {
                break missingId;
            }

            id = R.id.iv_recommend;
            AppCompatImageView ivRecommend = ViewBindings.findChildViewById(rootView, id);
            if (ivRecommend == null) {
                break missingId;
            }

            id = R.id.ll_life_trajectory;
            LinearLayout llLifeTrajectory = ViewBindings.findChildViewById(rootView, id);
            if (llLifeTrajectory == null) {
                break missingId;
            }

            id = R.id.ll_the_five_score;
            LinearLayout llTheFiveScore = ViewBindings.findChildViewById(rootView, id);
            if (llTheFiveScore == null) {
                break missingId;
            }

            // Views placed inside this scroll view are still found by the later lookups, since
            // each search covers every descendant of rootView.
            id = R.id.nsv_content;
            NestedScrollView nsvContent = ViewBindings.findChildViewById(rootView, id);
            if (nsvContent == null) {
                break missingId;
            }

            // This is a custom view type, so a renamed or moved class in the XML surfaces here as
            // a ClassCastException, not as a missing id.
            id = R.id.pb_summary;
            DynamicSegmentSeekBar pbSummary = ViewBindings.findChildViewById(rootView, id);
            if (pbSummary == null) {
                break missingId;
            }

            id = R.id.rcv_five_score;
            RecyclerView rcvFiveScore = ViewBindings.findChildViewById(rootView, id);
            if (rcvFiveScore == null) {
                break missingId;
            }

            id = R.id.rcv_question;
            RecyclerView rcvQuestion = ViewBindings.findChildViewById(rootView, id);
            if (rcvQuestion == null) {
                break missingId;
            }

            // rcv_five_score, rcv_question and rcv_task are checked separately. With rcv_question
            // missing, the message names rcv_question and rcv_task is never looked up.
            id = R.id.rcv_task;
            RecyclerView rcvTask = ViewBindings.findChildViewById(rootView, id);
            if (rcvTask == null) {
                break missingId;
            }

            id = R.id.tv_all_plan;
            AppCompatTextView tvAllPlan = ViewBindings.findChildViewById(rootView, id);
            if (tvAllPlan == null) {
                break missingId;
            }

            // The hour, minute and second views have their own ids. If only tv_countdown_minute is
            // absent, id holds that value at the break and the message names it.
            id = R.id.tv_countdown_hour;
            AppCompatTextView tvCountdownHour = ViewBindings.findChildViewById(rootView, id);
            if (tvCountdownHour == null) {
                break missingId;
            }

            id = R.id.tv_countdown_minute;
            AppCompatTextView tvCountdownMinute = ViewBindings.findChildViewById(rootView, id);
            if (tvCountdownMinute == null) {
                break missingId;
            }

            id = R.id.tv_countdown_second;
            AppCompatTextView tvCountdownSecond = ViewBindings.findChildViewById(rootView, id);
            if (tvCountdownSecond == null) {
                break missingId;
            }

            id = R.id.tv_current_price;
            AppCompatTextView tvCurrentPrice = ViewBindings.findChildViewById(rootView, id);
            if (tvCurrentPrice == null) {
                break missingId;
            }

            id = R.id.tv_detail;
            AppCompatTextView tvDetail = ViewBindings.findChildViewById(rootView, id);
            if (tvDetail == null) {
                break missingId;
            }

            id = R.id.tv_discount;
            AppCompatTextView tvDiscount = ViewBindings.findChildViewById(rootView, id);
            if (tvDiscount == null) {
                break missingId;
            }

            id = R.id.tv_discount_name;
            AppCompatTextView tvDiscountName = ViewBindings.findChildViewById(rootView, id);
            if (tvDiscountName == null) {
                break missingId;
            }

            id = R.id.tv_free_use;
            AppCompatTextView tvFreeUse = ViewBindings.findChildViewById(rootView, id);
            if (tvFreeUse == null) {
                break missingId;
            }

            id = R.id.tv_goal_name;
            AppCompatTextView tvGoalName = ViewBindings.findChildViewById(rootView, id);
            if (tvGoalName == null) {
                break missingId;
            }

            id = R.id.tv_original_price;
            AppCompatTextView tvOriginalPrice = ViewBindings.findChildViewById(rootView, id);
            if (tvOriginalPrice == null) {
                break missingId;
            }

            id = R.id.tv_select_target;
            AppCompatTextView tvSelectTarget = ViewBindings.findChildViewById(rootView, id);
            if (tvSelectTarget == null) {
                break missingId;
            }

            id = R.id.tv_stage;
            AppCompatTextView tvStage = ViewBindings.findChildViewById(rootView, id);
            if (tvStage == null) {
                break missingId;
            }

            // A long id name must match the XML exactly. A rename in the layout without a rename
            // here leaves the constant unresolved at compile time, since R.id is built from the
            // layout.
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

            id = R.id.tv_target_name;
            AppCompatTextView tvTargetName = ViewBindings.findChildViewById(rootView, id);
            if (tvTargetName == null) {
                break missingId;
            }

            id = R.id.tv_time;
            AppCompatTextView tvTime = ViewBindings.findChildViewById(rootView, id);
            if (tvTime == null) {
                break missingId;
            }

            id = R.id.tv_tips;
            AppCompatTextView tvTips = ViewBindings.findChildViewById(rootView, id);
            if (tvTips == null) {
                break missingId;
            }

            // Passing this check means every earlier lookup also succeeded, so all locals are
            // definitely assigned for the return below.
            id = R.id.vm_advice;
            VerticalMarqueeView vmAdvice = ViewBindings.findChildViewById(rootView, id);
            if (vmAdvice == null) {
                break missingId;
            }

            // The cast makes a ConstraintLayout root a requirement and throws ClassCastException
            // otherwise. This happens only after every child was found and the guide binding was
            // built.
            return new FragmentHomeBinding((ConstraintLayout) rootView, clDiscountSummary, clGrowthLens, clVip, flCountdownContainer, flRecommendContainer, guideAddTarget, ivAddTarget, ivAddTask, ivCloseRecommend, ivCountdown, ivDiscount, ivHeader, ivRecommend, llLifeTrajectory, llTheFiveScore, nsvContent, pbSummary, rcvFiveScore, rcvQuestion, rcvTask, tvAllPlan, tvCountdownHour, tvCountdownMinute, tvCountdownSecond, tvCurrentPrice, tvDetail, tvDiscount, tvDiscountName, tvFreeUse, tvGoalName, tvOriginalPrice, tvSelectTarget, tvStage, tvTargetArchivePredictValue, tvTargetDecrease, tvTargetExecutionHealthValue, tvTargetIncrease, tvTargetName, tvTime, tvTips, vmAdvice);
        }
        // getResourceName returns the full package:type/entry name, such as one ending in
        // id/vm_advice. It throws Resources.NotFoundException if the id is unknown to these
        // resources.
        String missingId = rootView.getResources().getResourceName(id);
        // The thrown type is NullPointerException, the same as the explicit per-view throws in the
        // sibling bindings, so a missing view surfaces the same way in every binding.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
