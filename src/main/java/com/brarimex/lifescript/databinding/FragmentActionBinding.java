/*
 * Inflates or binds fragment_action and holds its date pager, five RecyclerViews, several icons, a
 * generate view, layout sections, date text, a divider, a free-writing EditText, and the binding
 * for an included loading overlay. Both inflate overloads go through bind. bind finds each view
 * under the root in the same order as the constructor parameters and throws NullPointerException,
 * with the resource name, at the first missing id. The overlay is looked up as a plain View and
 * then passed to LayoutActionLoadingOverlayBinding.bind. The resulting binding object, not the
 * view itself, is stored.
 */
package com.brarimex.lifescript.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;
import com.brarimex.lifescript.R;

/**
 * Binding for fragment_action (the Action tab).
 */
public final class FragmentActionBinding implements ViewBinding {
    /**
     * The root is typed View and never cast, so the layout's top element may be any View class.
     */
    @NonNull
    private final View rootView;

    @NonNull
    public final ViewPager2 vpDate;

    @NonNull
    public final RecyclerView rvEmotion;

    @NonNull
    public final RecyclerView rvBody;

    @NonNull
    public final RecyclerView rvCoreAction;

    @NonNull
    public final RecyclerView rvElasticAction;

    @NonNull
    public final RecyclerView rvStatusIcons;

    @NonNull
    public final ImageView ivCalendar;

    /**
     * btnGenerate and the ll fields are plain View, so callers get only the View API. The XML may
     * use any widget under those ids without failing here.
     */
    @NonNull
    public final View btnGenerate;

    @NonNull
    public final ImageView ivFreeWriting;

    @NonNull
    public final ImageView ivAddCoreAction;

    @NonNull
    public final ImageView ivAddElasticAction;

    /**
     * This holds the nested binding built from the view under loading_overlay, not that view.
     * Reach overlay children through this object.
     */
    @NonNull
    public final LayoutActionLoadingOverlayBinding loadingOverlay;

    @NonNull
    public final View llActionHeader;

    @NonNull
    public final View llCoreAction;

    @NonNull
    public final View llElasticAction;

    @NonNull
    public final View llStatusInput;

    @NonNull
    public final View llNoAction;

    @NonNull
    public final TextView tvActionDateInfo;

    @NonNull
    public final TextView tvDateInfo;

    @NonNull
    public final View viewStatusDivider;

    @NonNull
    public final EditText etFreeWriting;

    /**
     * The parameter order must match the order of arguments in bind. For example, rvEmotion and
     * rvBody are both RecyclerView, so swapping them compiles but binds each field to the other
     * list.
     */
    public FragmentActionBinding(@NonNull View rootView, @NonNull ViewPager2 vpDate, @NonNull RecyclerView rvEmotion, @NonNull RecyclerView rvBody, @NonNull RecyclerView rvCoreAction, @NonNull RecyclerView rvElasticAction, @NonNull RecyclerView rvStatusIcons, @NonNull ImageView ivCalendar, @NonNull View btnGenerate, @NonNull ImageView ivFreeWriting, @NonNull ImageView ivAddCoreAction, @NonNull ImageView ivAddElasticAction, @NonNull LayoutActionLoadingOverlayBinding loadingOverlay, @NonNull View llActionHeader, @NonNull View llCoreAction, @NonNull View llElasticAction, @NonNull View llStatusInput, @NonNull View llNoAction, @NonNull TextView tvActionDateInfo, @NonNull TextView tvDateInfo, @NonNull View viewStatusDivider, @NonNull EditText etFreeWriting) {
        this.rootView = rootView;
        this.vpDate = vpDate;
        this.rvEmotion = rvEmotion;
        this.rvBody = rvBody;
        this.rvCoreAction = rvCoreAction;
        this.rvElasticAction = rvElasticAction;
        this.rvStatusIcons = rvStatusIcons;
        this.ivCalendar = ivCalendar;
        this.btnGenerate = btnGenerate;
        this.ivFreeWriting = ivFreeWriting;
        this.ivAddCoreAction = ivAddCoreAction;
        this.ivAddElasticAction = ivAddElasticAction;
        this.loadingOverlay = loadingOverlay;
        this.llActionHeader = llActionHeader;
        this.llCoreAction = llCoreAction;
        this.llElasticAction = llElasticAction;
        this.llStatusInput = llStatusInput;
        this.llNoAction = llNoAction;
        this.tvActionDateInfo = tvActionDateInfo;
        this.tvDateInfo = tvDateInfo;
        this.viewStatusDivider = viewStatusDivider;
        this.etFreeWriting = etFreeWriting;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentActionBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The layout is inflated with attach false so a non-null parent only supplies LayoutParams,
     * and addView then attaches it. attachToParent true with a null parent fails at addView.
     */
    @NonNull
    public static FragmentActionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_action, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentActionBinding bind(@NonNull View rootView) {
        // Each lookup throws at once instead of using a shared exit. The declared field type is
        // applied on assignment, so an XML widget of another class under vp_date throws
        // ClassCastException, not the null-check exception. Lookups after the first failure never
        // run.
        ViewPager2 vpDate = ViewBindings.findChildViewById(rootView, R.id.vp_date);
        if (vpDate == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.vp_date));
        }
        RecyclerView rvEmotion = ViewBindings.findChildViewById(rootView, R.id.rv_emotion);
        if (rvEmotion == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.rv_emotion));
        }
        RecyclerView rvBody = ViewBindings.findChildViewById(rootView, R.id.rv_body);
        if (rvBody == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.rv_body));
        }
        RecyclerView rvCoreAction = ViewBindings.findChildViewById(rootView, R.id.rv_core_action);
        if (rvCoreAction == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.rv_core_action));
        }
        RecyclerView rvElasticAction = ViewBindings.findChildViewById(rootView, R.id.rv_elastic_action);
        if (rvElasticAction == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.rv_elastic_action));
        }
        RecyclerView rvStatusIcons = ViewBindings.findChildViewById(rootView, R.id.rv_status_icons);
        if (rvStatusIcons == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.rv_status_icons));
        }
        ImageView ivCalendar = ViewBindings.findChildViewById(rootView, R.id.iv_calendar);
        if (ivCalendar == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.iv_calendar));
        }
        // This is typed View, so any widget under btn_generate passes. Only its absence can fail.
        View btnGenerate = ViewBindings.findChildViewById(rootView, R.id.btn_generate);
        if (btnGenerate == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.btn_generate));
        }
        ImageView ivFreeWriting = ViewBindings.findChildViewById(rootView, R.id.iv_free_writing);
        if (ivFreeWriting == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.iv_free_writing));
        }
        ImageView ivAddCoreAction = ViewBindings.findChildViewById(rootView, R.id.iv_add_core_action);
        if (ivAddCoreAction == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.iv_add_core_action));
        }
        ImageView ivAddElasticAction = ViewBindings.findChildViewById(rootView, R.id.iv_add_elastic_action);
        if (ivAddElasticAction == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.iv_add_elastic_action));
        }
        // The overlay is found as a plain View first, so its absence is reported like any other
        // missing id before the nested bind is attempted.
        View loadingOverlayView = ViewBindings.findChildViewById(rootView, R.id.loading_overlay);
        if (loadingOverlayView == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.loading_overlay));
        }
        // Any exception from this nested bind propagates straight out, and the remaining lookups
        // from ll_action_header on do not run.
        LayoutActionLoadingOverlayBinding loadingOverlay = LayoutActionLoadingOverlayBinding.bind(loadingOverlayView);
        View llActionHeader = ViewBindings.findChildViewById(rootView, R.id.ll_action_header);
        if (llActionHeader == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.ll_action_header));
        }
        View llCoreAction = ViewBindings.findChildViewById(rootView, R.id.ll_core_action);
        if (llCoreAction == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.ll_core_action));
        }
        View llElasticAction = ViewBindings.findChildViewById(rootView, R.id.ll_elastic_action);
        if (llElasticAction == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.ll_elastic_action));
        }
        View llStatusInput = ViewBindings.findChildViewById(rootView, R.id.ll_status_input);
        if (llStatusInput == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.ll_status_input));
        }
        View llNoAction = ViewBindings.findChildViewById(rootView, R.id.ll_no_action);
        if (llNoAction == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.ll_no_action));
        }
        TextView tvActionDateInfo = ViewBindings.findChildViewById(rootView, R.id.tv_action_date_info);
        if (tvActionDateInfo == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.tv_action_date_info));
        }
        TextView tvDateInfo = ViewBindings.findChildViewById(rootView, R.id.tv_date_info);
        if (tvDateInfo == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.tv_date_info));
        }
        View viewStatusDivider = ViewBindings.findChildViewById(rootView, R.id.view_status_divider);
        if (viewStatusDivider == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.view_status_divider));
        }
        // Once this last check passes, every local is non-null, which keeps the @NonNull fields
        // true.
        EditText etFreeWriting = ViewBindings.findChildViewById(rootView, R.id.et_free_writing);
        if (etFreeWriting == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.et_free_writing));
        }
        // The (View) cast does nothing, since rootView is already a View, so no type requirement
        // applies to the root.
        return new FragmentActionBinding((View) rootView, vpDate, rvEmotion, rvBody, rvCoreAction, rvElasticAction, rvStatusIcons, ivCalendar, btnGenerate, ivFreeWriting, ivAddCoreAction, ivAddElasticAction, loadingOverlay, llActionHeader, llCoreAction, llElasticAction, llStatusInput, llNoAction, tvActionDateInfo, tvDateInfo, viewStatusDivider, etFreeWriting);
    }
}
