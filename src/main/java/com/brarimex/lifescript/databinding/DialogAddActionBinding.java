/*
 * Wraps the inflated dialog_add_action layout, keeping its root and three required child views in
 * final fields. inflate creates the layout with no parent and hands it to bind, which looks up
 * each child and throws as soon as one is absent.
 */
package com.brarimex.lifescript.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.brarimex.lifescript.R;

/**
 * Binding for dialog_add_action (AddActionDialog).
 */
public final class DialogAddActionBinding implements ViewBinding {
    @NonNull
    private final View rootView;

    @NonNull
    public final TextView tvTitle;

    @NonNull
    public final RecyclerView rvActionList;

    /**
     * Typed as a plain View, so any widget carrying this id binds without a narrower type being
     * required.
     */
    @NonNull
    public final View ivAddAction;

    public DialogAddActionBinding(@NonNull View rootView, @NonNull TextView tvTitle, @NonNull RecyclerView rvActionList, @NonNull View ivAddAction) {
        this.rootView = rootView;
        this.tvTitle = tvTitle;
        this.rvActionList = rvActionList;
        this.ivAddAction = ivAddAction;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogAddActionBinding inflate(@NonNull LayoutInflater inflater) {
        // A null parent means no parent layout params are applied, and the root comes back
        // unattached for the caller to place.
        return bind(inflater.inflate(R.layout.dialog_add_action, null, false));
    }

    @NonNull
    public static DialogAddActionBinding bind(@NonNull View rootView) {
        // Lookups run in field order and stop at the first absent view, so the exception names
        // only that one. ViewBindings.findChildViewById searches below rootView, not rootView
        // itself.
        TextView tvTitle = ViewBindings.findChildViewById(rootView, R.id.tv_title);
        if (tvTitle == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.tv_title));
        }
        RecyclerView rvActionList = ViewBindings.findChildViewById(rootView, R.id.rv_action_list);
        if (rvActionList == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.rv_action_list));
        }
        View ivAddAction = ViewBindings.findChildViewById(rootView, R.id.iv_add_action);
        if (ivAddAction == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.iv_add_action));
        }
        // The root is stored as a plain View, so any root layout type is accepted here.
        return new DialogAddActionBinding((View) rootView, tvTitle, rvActionList, ivAddAction);
    }
}
