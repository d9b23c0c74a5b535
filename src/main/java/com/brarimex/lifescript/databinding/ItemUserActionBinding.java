/*
 * Holds the views of one item_user_action row: a swipe layout, the content area, checkbox, edit
 * and delete panes, three text fields (action name, goal name, cost time) and the checkbox image.
 * inflate creates the row and calls bind, which looks up the nine children one after another and
 * builds the binding; bind alone serves for a view inflated elsewhere. The first child not found
 * stops the lookup with a NullPointerException naming its ID, so a binding returned by bind has
 * all nine views set.
 */
package com.brarimex.lifescript.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.brarimex.lifescript.R;
import com.chauthai.swipereveallayout.SwipeRevealLayout;

/**
 * Binding for item_user_action (a row of UserActionAdapter).
 */
public final class ItemUserActionBinding implements ViewBinding {
    /**
     * Root of the row, returned by getRoot; kept as a plain View because bind accepts any root
     * type.
     */
    @NonNull
    private final View rootView;

    @NonNull
    public final SwipeRevealLayout swipeLayout;

    /**
     * The content pane, flCheckbox, flEdit and flDelete are typed only as View, so callers can set
     * listeners or visibility on them but need a cast for anything specific to their layout class.
     */
    @NonNull
    public final View clContent;

    @NonNull
    public final View flCheckbox;

    @NonNull
    public final View flEdit;

    @NonNull
    public final View flDelete;

    @NonNull
    public final TextView tvActionName;

    @NonNull
    public final TextView tvGoalName;

    @NonNull
    public final TextView tvCostTime;

    @NonNull
    public final ImageView ivCheckbox;

    /**
     * Takes the views as found and checks nothing itself; the null checks live in bind.
     */
    public ItemUserActionBinding(@NonNull View rootView, @NonNull SwipeRevealLayout swipeLayout, @NonNull View clContent, @NonNull View flCheckbox, @NonNull View flEdit, @NonNull View flDelete, @NonNull TextView tvActionName, @NonNull TextView tvGoalName, @NonNull TextView tvCostTime, @NonNull ImageView ivCheckbox) {
        this.rootView = rootView;
        this.swipeLayout = swipeLayout;
        this.clContent = clContent;
        this.flCheckbox = flCheckbox;
        this.flEdit = flEdit;
        this.flDelete = flDelete;
        this.tvActionName = tvActionName;
        this.tvGoalName = tvGoalName;
        this.tvCostTime = tvCostTime;
        this.ivCheckbox = ivCheckbox;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemUserActionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated without attaching so parent only provides layout params; attaching happens
        // below, which needs a non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.item_user_action, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemUserActionBinding bind(@NonNull View rootView) {
        // Lookups run in declaration order; e.g. a layout lacking both fl_edit and tv_cost_time
        // reports only fl_edit, because its check throws first.
        SwipeRevealLayout swipeLayout = ViewBindings.findChildViewById(rootView, R.id.swipe_layout);
        if (swipeLayout == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.swipe_layout));
        }
        View clContent = ViewBindings.findChildViewById(rootView, R.id.cl_content);
        if (clContent == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.cl_content));
        }
        View flCheckbox = ViewBindings.findChildViewById(rootView, R.id.fl_checkbox);
        if (flCheckbox == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.fl_checkbox));
        }
        View flEdit = ViewBindings.findChildViewById(rootView, R.id.fl_edit);
        if (flEdit == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.fl_edit));
        }
        View flDelete = ViewBindings.findChildViewById(rootView, R.id.fl_delete);
        if (flDelete == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.fl_delete));
        }
        TextView tvActionName = ViewBindings.findChildViewById(rootView, R.id.tv_action_name);
        if (tvActionName == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.tv_action_name));
        }
        TextView tvGoalName = ViewBindings.findChildViewById(rootView, R.id.tv_goal_name);
        if (tvGoalName == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.tv_goal_name));
        }
        TextView tvCostTime = ViewBindings.findChildViewById(rootView, R.id.tv_cost_time);
        if (tvCostTime == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.tv_cost_time));
        }
        ImageView ivCheckbox = ViewBindings.findChildViewById(rootView, R.id.iv_checkbox);
        if (ivCheckbox == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.iv_checkbox));
        }
        // Reached only after all nine lookups found a view; the cast to View changes nothing at
        // runtime.
        return new ItemUserActionBinding((View) rootView, swipeLayout, clContent, flCheckbox, flEdit, flDelete, tvActionName, tvGoalName, tvCostTime, ivCheckbox);
    }
}
