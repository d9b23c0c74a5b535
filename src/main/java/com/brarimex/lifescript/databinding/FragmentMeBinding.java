/*
 * Holds direct references to the views of the fragment_me layout so code can reach them without
 * repeated lookups. The static inflate method builds the view tree from R.layout.fragment_me, then
 * finds each required view by its resource id, starting from the inflated root. If an id cannot be
 * found, it fails with a NullPointerException that names the first missing id. Only after every
 * lookup succeeds does it pass the root and all found views, in a fixed order, to the constructor,
 * which stores them in final fields. getRoot then hands back the FrameLayout at the top of the
 * tree for the caller to display.
 */
package com.brarimex.lifescript.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brarimex.lifescript.R;
import com.brarimex.lifescript.ui.view.CircleImageView;

/**
 * Views of fragment_me.xml used by the code.
 */
public final class FragmentMeBinding implements ViewBinding {
    /**
     * Top view of the inflated tree and the value getRoot returns. inflate casts the inflated view
     * to FrameLayout, so the layout's outermost element has to be a FrameLayout or a subclass.
     * Otherwise the cast throws ClassCastException, and only after all child lookups have already
     * passed.
     */
    public final FrameLayout root;

    /**
     * Found under R.id.content_layout. Like every other field, it is assigned once in the
     * constructor and never replaced, so a binding always refers to the one tree it was built
     * from.
     */
    public final ConstraintLayout contentLayout;

    /**
     * Typed as the app's own CircleImageView, so the civ_head element in the XML must be that
     * class or a subclass. A plain ImageView under the same id would fail with ClassCastException
     * at its assignment in inflate, not with the missing-view NullPointerException.
     */
    public final CircleImageView civHead;

    public final AppCompatImageView ivEdit;

    public final AppCompatTextView tvNickname;

    public final AppCompatTextView tvId;

    public final AppCompatTextView tvState;

    public final AppCompatTextView tvTargetNum;

    /**
     * This container and clVipFalse are both required at inflate time, so the layout has to
     * contain both even if only one is meant to be shown. Switching between them is left to
     * whoever holds the binding.
     */
    public final ConstraintLayout clVipTrue;

    public final AppCompatTextView tvVipLevel;

    public final ConstraintLayout clVipFalse;

    public final AppCompatTextView tvMedal;

    public final AppCompatTextView tvFreeUse;

    public final AppCompatTextView tvTips;

    public final AppCompatTextView tvAllPlan;

    public final AppCompatTextView tvOriginalPrice;

    public final AppCompatTextView tvCurrentPrice;

    public final ConstraintLayout clClaimVip;

    /**
     * Each wealth container and its score text view are looked up separately from the root. The
     * score view is therefore found wherever it sits in the tree, not only inside its container.
     * The same holds for the social, spiritual, physical and financial pairs below.
     */
    public final ConstraintLayout clWealthTime;

    public final AppCompatTextView tvWealthTimeScore;

    public final ConstraintLayout clWealthSocial;

    public final AppCompatTextView tvWealthSocialScore;

    public final ConstraintLayout clWealthSpiritual;

    public final AppCompatTextView tvWealthSpiritualScore;

    public final ConstraintLayout clWealthPhysical;

    public final AppCompatTextView tvWealthPhysicalScore;

    public final ConstraintLayout clWealthFinancial;

    public final AppCompatTextView tvWealthFinancialScore;

    /**
     * A RecyclerView shows no rows until a LayoutManager and an adapter are set on it. This
     * binding only provides the reference and sets neither.
     */
    public final RecyclerView rcvQuestion;

    public final ConstraintLayout clAiCoach;

    public final AppCompatImageView ivAiCoachAvatar;

    public final ConstraintLayout clTargetComplete;

    public final ConstraintLayout clAccountManage;

    /**
     * Declared as a text view, although the other cl-prefixed fields are ConstraintLayouts.
     * inflate assigns the view found under its id to this type, so that element must be an
     * AppCompatTextView or the assignment throws ClassCastException.
     */
    public final AppCompatTextView clXiaohongshu;

    public final ConstraintLayout clHelpFeedback;

    public final ConstraintLayout clUserProtocol;

    public final ConstraintLayout clPrivacyRegulations;

    public final ConstraintLayout clClearCache;

    public final ConstraintLayout clCheckUpdate;

    public final AppCompatTextView tvAppVersion;

    public final ConstraintLayout clLogoff;

    public final ConstraintLayout clLogout;

    /**
     * Stores the given views as they are, with no null or type checks of its own; inflate is what
     * guarantees every argument is non-null. Parameters are positional and many share a type.
     * Swapping two AppCompatTextView or two ConstraintLayout arguments still compiles, but it
     * wires fields to the wrong views.
     */
    public FragmentMeBinding(FrameLayout root, ConstraintLayout contentLayout, CircleImageView civHead, AppCompatImageView ivEdit, AppCompatTextView tvNickname, AppCompatTextView tvId, AppCompatTextView tvState, AppCompatTextView tvTargetNum, ConstraintLayout clVipTrue, AppCompatTextView tvVipLevel, ConstraintLayout clVipFalse, AppCompatTextView tvMedal, AppCompatTextView tvFreeUse, AppCompatTextView tvTips, AppCompatTextView tvAllPlan, AppCompatTextView tvOriginalPrice, AppCompatTextView tvCurrentPrice, ConstraintLayout clClaimVip, ConstraintLayout clWealthTime, AppCompatTextView tvWealthTimeScore, ConstraintLayout clWealthSocial, AppCompatTextView tvWealthSocialScore, ConstraintLayout clWealthSpiritual, AppCompatTextView tvWealthSpiritualScore, ConstraintLayout clWealthPhysical, AppCompatTextView tvWealthPhysicalScore, ConstraintLayout clWealthFinancial, AppCompatTextView tvWealthFinancialScore, RecyclerView rcvQuestion, ConstraintLayout clAiCoach, AppCompatImageView ivAiCoachAvatar, ConstraintLayout clTargetComplete, ConstraintLayout clAccountManage, AppCompatTextView clXiaohongshu, ConstraintLayout clHelpFeedback, ConstraintLayout clUserProtocol, ConstraintLayout clPrivacyRegulations, ConstraintLayout clClearCache, ConstraintLayout clCheckUpdate, AppCompatTextView tvAppVersion, ConstraintLayout clLogoff, ConstraintLayout clLogout) {
        this.root = root;
        this.contentLayout = contentLayout;
        this.civHead = civHead;
        this.ivEdit = ivEdit;
        this.tvNickname = tvNickname;
        this.tvId = tvId;
        this.tvState = tvState;
        this.tvTargetNum = tvTargetNum;
        this.clVipTrue = clVipTrue;
        this.tvVipLevel = tvVipLevel;
        this.clVipFalse = clVipFalse;
        this.tvMedal = tvMedal;
        this.tvFreeUse = tvFreeUse;
        this.tvTips = tvTips;
        this.tvAllPlan = tvAllPlan;
        this.tvOriginalPrice = tvOriginalPrice;
        this.tvCurrentPrice = tvCurrentPrice;
        this.clClaimVip = clClaimVip;
        this.clWealthTime = clWealthTime;
        this.tvWealthTimeScore = tvWealthTimeScore;
        this.clWealthSocial = clWealthSocial;
        this.tvWealthSocialScore = tvWealthSocialScore;
        this.clWealthSpiritual = clWealthSpiritual;
        this.tvWealthSpiritualScore = tvWealthSpiritualScore;
        this.clWealthPhysical = clWealthPhysical;
        this.tvWealthPhysicalScore = tvWealthPhysicalScore;
        this.clWealthFinancial = clWealthFinancial;
        this.tvWealthFinancialScore = tvWealthFinancialScore;
        this.rcvQuestion = rcvQuestion;
        this.clAiCoach = clAiCoach;
        this.ivAiCoachAvatar = ivAiCoachAvatar;
        this.clTargetComplete = clTargetComplete;
        this.clAccountManage = clAccountManage;
        this.clXiaohongshu = clXiaohongshu;
        this.clHelpFeedback = clHelpFeedback;
        this.clUserProtocol = clUserProtocol;
        this.clPrivacyRegulations = clPrivacyRegulations;
        this.clClearCache = clClearCache;
        this.clCheckUpdate = clCheckUpdate;
        this.tvAppVersion = tvAppVersion;
        this.clLogoff = clLogoff;
        this.clLogout = clLogout;
    }

    /**
     * Returns the same FrameLayout on every call. This is the view to place on screen, while the
     * other fields point to views inside it.
     */
    @Override
    public View getRoot() {
        return root;
    }

    /**
     * Creates a new, detached view tree on each call, so two calls give two independent bindings.
     * Lookups run one at a time in field order, and the first absent id stops the method. Any
     * views found before it are discarded together with the tree.
     */
    public static FragmentMeBinding inflate(LayoutInflater inflater) {
        // Passing null as parent with attachToRoot false means the root is not added to any
        // ViewGroup here. Layout attributes on the root element are also not turned into
        // LayoutParams, since there is no parent to generate them. The caller is responsible for
        // attaching the returned root.
        View rootView = inflater.inflate(R.layout.fragment_me, null, false);
        // findChildViewById searches the descendants of rootView for the id and returns null when
        // none matches. Its result type is inferred from the variable, so a view of another class
        // under this id throws ClassCastException here instead of reaching the null check.
        ConstraintLayout contentLayout = ViewBindings.findChildViewById(rootView, R.id.content_layout);
        if (contentLayout == null) {
            // The message carries the full resource name from getResourceName, in
            // package:type/entry form. A missing content_layout therefore reads as "Missing
            // required view with ID: <package>:id/content_layout". Each check below follows the
            // same pattern with its own id.
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.content_layout));
        }
        CircleImageView civHead = ViewBindings.findChildViewById(rootView, R.id.civ_head);
        if (civHead == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.civ_head));
        }
        AppCompatImageView ivEdit = ViewBindings.findChildViewById(rootView, R.id.iv_edit);
        if (ivEdit == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.iv_edit));
        }
        AppCompatTextView tvNickname = ViewBindings.findChildViewById(rootView, R.id.tv_nickname);
        if (tvNickname == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.tv_nickname));
        }
        AppCompatTextView tvId = ViewBindings.findChildViewById(rootView, R.id.tv_id);
        if (tvId == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.tv_id));
        }
        AppCompatTextView tvState = ViewBindings.findChildViewById(rootView, R.id.tv_state);
        if (tvState == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.tv_state));
        }
        AppCompatTextView tvTargetNum = ViewBindings.findChildViewById(rootView, R.id.tv_target_num);
        if (tvTargetNum == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.tv_target_num));
        }
        // Checked for null like every other view. Because the method throws rather than returning
        // a partial binding, callers never see a binding with a null field.
        ConstraintLayout clVipTrue = ViewBindings.findChildViewById(rootView, R.id.cl_vip_true);
        if (clVipTrue == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.cl_vip_true));
        }
        AppCompatTextView tvVipLevel = ViewBindings.findChildViewById(rootView, R.id.tv_vip_level);
        if (tvVipLevel == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.tv_vip_level));
        }
        ConstraintLayout clVipFalse = ViewBindings.findChildViewById(rootView, R.id.cl_vip_false);
        if (clVipFalse == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.cl_vip_false));
        }
        AppCompatTextView tvMedal = ViewBindings.findChildViewById(rootView, R.id.tv_medal);
        if (tvMedal == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.tv_medal));
        }
        AppCompatTextView tvFreeUse = ViewBindings.findChildViewById(rootView, R.id.tv_free_use);
        if (tvFreeUse == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.tv_free_use));
        }
        AppCompatTextView tvTips = ViewBindings.findChildViewById(rootView, R.id.tv_tips);
        if (tvTips == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.tv_tips));
        }
        AppCompatTextView tvAllPlan = ViewBindings.findChildViewById(rootView, R.id.tv_all_plan);
        if (tvAllPlan == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.tv_all_plan));
        }
        AppCompatTextView tvOriginalPrice = ViewBindings.findChildViewById(rootView, R.id.tv_original_price);
        if (tvOriginalPrice == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.tv_original_price));
        }
        AppCompatTextView tvCurrentPrice = ViewBindings.findChildViewById(rootView, R.id.tv_current_price);
        if (tvCurrentPrice == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.tv_current_price));
        }
        ConstraintLayout clClaimVip = ViewBindings.findChildViewById(rootView, R.id.cl_claim_vip);
        if (clClaimVip == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.cl_claim_vip));
        }
        ConstraintLayout clWealthTime = ViewBindings.findChildViewById(rootView, R.id.cl_wealth_time);
        if (clWealthTime == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.cl_wealth_time));
        }
        AppCompatTextView tvWealthTimeScore = ViewBindings.findChildViewById(rootView, R.id.tv_wealth_time_score);
        if (tvWealthTimeScore == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.tv_wealth_time_score));
        }
        ConstraintLayout clWealthSocial = ViewBindings.findChildViewById(rootView, R.id.cl_wealth_social);
        if (clWealthSocial == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.cl_wealth_social));
        }
        AppCompatTextView tvWealthSocialScore = ViewBindings.findChildViewById(rootView, R.id.tv_wealth_social_score);
        if (tvWealthSocialScore == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.tv_wealth_social_score));
        }
        ConstraintLayout clWealthSpiritual = ViewBindings.findChildViewById(rootView, R.id.cl_wealth_spiritual);
        if (clWealthSpiritual == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.cl_wealth_spiritual));
        }
        AppCompatTextView tvWealthSpiritualScore = ViewBindings.findChildViewById(rootView, R.id.tv_wealth_spiritual_score);
        if (tvWealthSpiritualScore == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.tv_wealth_spiritual_score));
        }
        ConstraintLayout clWealthPhysical = ViewBindings.findChildViewById(rootView, R.id.cl_wealth_physical);
        if (clWealthPhysical == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.cl_wealth_physical));
        }
        AppCompatTextView tvWealthPhysicalScore = ViewBindings.findChildViewById(rootView, R.id.tv_wealth_physical_score);
        if (tvWealthPhysicalScore == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.tv_wealth_physical_score));
        }
        ConstraintLayout clWealthFinancial = ViewBindings.findChildViewById(rootView, R.id.cl_wealth_financial);
        if (clWealthFinancial == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.cl_wealth_financial));
        }
        AppCompatTextView tvWealthFinancialScore = ViewBindings.findChildViewById(rootView, R.id.tv_wealth_financial_score);
        if (tvWealthFinancialScore == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.tv_wealth_financial_score));
        }
        RecyclerView rcvQuestion = ViewBindings.findChildViewById(rootView, R.id.rcv_question);
        if (rcvQuestion == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.rcv_question));
        }
        ConstraintLayout clAiCoach = ViewBindings.findChildViewById(rootView, R.id.cl_ai_coach);
        if (clAiCoach == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.cl_ai_coach));
        }
        AppCompatImageView ivAiCoachAvatar = ViewBindings.findChildViewById(rootView, R.id.iv_ai_coach_avatar);
        if (ivAiCoachAvatar == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.iv_ai_coach_avatar));
        }
        ConstraintLayout clTargetComplete = ViewBindings.findChildViewById(rootView, R.id.cl_target_complete);
        if (clTargetComplete == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.cl_target_complete));
        }
        ConstraintLayout clAccountManage = ViewBindings.findChildViewById(rootView, R.id.cl_account_manage);
        if (clAccountManage == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.cl_account_manage));
        }
        AppCompatTextView clXiaohongshu = ViewBindings.findChildViewById(rootView, R.id.cl_xiaohongshu);
        if (clXiaohongshu == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.cl_xiaohongshu));
        }
        ConstraintLayout clHelpFeedback = ViewBindings.findChildViewById(rootView, R.id.cl_help_feedback);
        if (clHelpFeedback == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.cl_help_feedback));
        }
        ConstraintLayout clUserProtocol = ViewBindings.findChildViewById(rootView, R.id.cl_user_protocol);
        if (clUserProtocol == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.cl_user_protocol));
        }
        ConstraintLayout clPrivacyRegulations = ViewBindings.findChildViewById(rootView, R.id.cl_privacy_regulations);
        if (clPrivacyRegulations == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.cl_privacy_regulations));
        }
        ConstraintLayout clClearCache = ViewBindings.findChildViewById(rootView, R.id.cl_clear_cache);
        if (clClearCache == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.cl_clear_cache));
        }
        ConstraintLayout clCheckUpdate = ViewBindings.findChildViewById(rootView, R.id.cl_check_update);
        if (clCheckUpdate == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.cl_check_update));
        }
        AppCompatTextView tvAppVersion = ViewBindings.findChildViewById(rootView, R.id.tv_app_version);
        if (tvAppVersion == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.tv_app_version));
        }
        ConstraintLayout clLogoff = ViewBindings.findChildViewById(rootView, R.id.cl_logoff);
        if (clLogoff == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.cl_logoff));
        }
        // Last required lookup. Reaching the return below means every looked-up view exists and
        // has its declared type.
        ConstraintLayout clLogout = ViewBindings.findChildViewById(rootView, R.id.cl_logout);
        if (clLogout == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.cl_logout));
        }
        // The argument order must match the constructor's parameter list exactly. The FrameLayout
        // cast happens only here, after every child lookup has succeeded, so a wrong root type
        // surfaces last.
        return new FragmentMeBinding((FrameLayout) rootView, contentLayout, civHead, ivEdit, tvNickname, tvId, tvState, tvTargetNum, clVipTrue, tvVipLevel, clVipFalse, tvMedal, tvFreeUse, tvTips, tvAllPlan, tvOriginalPrice, tvCurrentPrice, clClaimVip, clWealthTime, tvWealthTimeScore, clWealthSocial, tvWealthSocialScore, clWealthSpiritual, tvWealthSpiritualScore, clWealthPhysical, tvWealthPhysicalScore, clWealthFinancial, tvWealthFinancialScore, rcvQuestion, clAiCoach, ivAiCoachAvatar, clTargetComplete, clAccountManage, clXiaohongshu, clHelpFeedback, clUserProtocol, clPrivacyRegulations, clClearCache, clCheckUpdate, tvAppVersion, clLogoff, clLogout);
    }
}
