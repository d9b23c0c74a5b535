/*
 * Binds one row of the action list to its action name, goal name, cost time and add views. inflate
 * creates the row with the given parent, may attach it, then hands the root to bind. bind resolves
 * the four children in order, throws on the first missing one and otherwise builds the binding.
 */
package com.brarimex.lifescript.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.brarimex.lifescript.R;

/**
 * Binding for item_action_list (a row of ActionListAdapter).
 */
public final class ItemActionListBinding implements ViewBinding {
    @NonNull
    private final View rootView;

    @NonNull
    public final TextView tvActionName;

    @NonNull
    public final TextView tvGoalName;

    @NonNull
    public final TextView tvCostTime;

    /**
     * Typed as plain View, so any element class under iv_add passes the lookup.
     */
    @NonNull
    public final View ivAdd;

    public ItemActionListBinding(@NonNull View rootView, @NonNull TextView tvActionName, @NonNull TextView tvGoalName, @NonNull TextView tvCostTime, @NonNull View ivAdd) {
        this.rootView = rootView;
        this.tvActionName = tvActionName;
        this.tvGoalName = tvGoalName;
        this.tvCostTime = tvCostTime;
        this.ivAdd = ivAdd;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemActionListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed to the inflater but attach is always false, so the row gets
        // LayoutParams suited to that parent without being added to it. A list container can then
        // decide when to add it.
        View root = inflater.inflate(R.layout.item_action_list, parent, false);
        // When attachToParent is true, parent must be non-null, since addView is called on it
        // directly.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemActionListBinding bind(@NonNull View rootView) {
        // The lookup searches only beneath rootView, so these ids need to be unique only within
        // this row.
        TextView tvActionName = ViewBindings.findChildViewById(rootView, R.id.tv_action_name);
        if (tvActionName == null) {
            // Checks stop at the first missing view. If tv_goal_name and iv_add were both absent,
            // only tv_goal_name would be reported.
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
        View ivAdd = ViewBindings.findChildViewById(rootView, R.id.iv_add);
        if (ivAdd == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.iv_add));
        }
        return new ItemActionListBinding((View) rootView, tvActionName, tvGoalName, tvCostTime, ivAdd);
    }
}
