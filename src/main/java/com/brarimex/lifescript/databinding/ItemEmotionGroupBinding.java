/*
 * Binds an emotion group row, which holds a nested RecyclerView of items, a title and an indicator
 * view. inflate creates the row against the given parent, attaches it only on request, then
 * delegates to bind. bind checks the three children in order and throws on the first missing one.
 * The nested RecyclerView is only referenced here; setting its adapter is left to the caller.
 */
package com.brarimex.lifescript.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.brarimex.lifescript.R;

/**
 * Binding for item_emotion_group (a row of EmotionGroupAdapter).
 */
public final class ItemEmotionGroupBinding implements ViewBinding {
    @NonNull
    private final View rootView;

    @NonNull
    public final RecyclerView rvItems;

    @NonNull
    public final TextView tvTitle;

    @NonNull
    public final View viewIndicator;

    public ItemEmotionGroupBinding(@NonNull View rootView, @NonNull RecyclerView rvItems, @NonNull TextView tvTitle, @NonNull View viewIndicator) {
        this.rootView = rootView;
        this.rvItems = rvItems;
        this.tvTitle = tvTitle;
        this.viewIndicator = viewIndicator;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemEmotionGroupBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing the parent while keeping attach false gives the row LayoutParams for that parent
        // without adding it. Any adding happens in the next step.
        View root = inflater.inflate(R.layout.item_emotion_group, parent, false);
        // addView is called on parent directly, so parent must be non-null whenever attachToParent
        // is true.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemEmotionGroupBinding bind(@NonNull View rootView) {
        RecyclerView rvItems = ViewBindings.findChildViewById(rootView, R.id.rv_items);
        if (rvItems == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.rv_items));
        }
        // tv_title is a shared resource id name, but the lookup is scoped to this row's hierarchy.
        // It cannot pick up a same-named view from another layout.
        TextView tvTitle = ViewBindings.findChildViewById(rootView, R.id.tv_title);
        if (tvTitle == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.tv_title));
        }
        View viewIndicator = ViewBindings.findChildViewById(rootView, R.id.view_indicator);
        if (viewIndicator == null) {
            // Reached only when rv_items and tv_title were both found; the message names
            // view_indicator by its full resource name.
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.view_indicator));
        }
        // The cast to View is a no-op, so any container type may serve as the row's root.
        return new ItemEmotionGroupBinding((View) rootView, rvItems, tvTitle, viewIndicator);
    }
}
