/*
 * Wraps one inflated item_emotion_status view and holds its icon and name views, so callers reach
 * them without repeated lookups. inflate creates the view and hands it to bind, which finds both
 * children and builds the binding; bind can also be used on a view inflated elsewhere.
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

/**
 * Binding for item_emotion_status (a cell of StatusAdapter).
 */
public final class ItemEmotionStatusBinding implements ViewBinding {
    @NonNull
    private final View rootView;

    @NonNull
    public final ImageView ivIcon;

    @NonNull
    public final TextView tvName;

    public ItemEmotionStatusBinding(@NonNull View rootView, @NonNull ImageView ivIcon, @NonNull TextView tvName) {
        this.rootView = rootView;
        this.ivIcon = ivIcon;
        this.tvName = tvName;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemEmotionStatusBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated with attachToRoot false so parent only supplies layout params; the view is
        // added by hand below, which requires a non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.item_emotion_status, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemEmotionStatusBinding bind(@NonNull View rootView) {
        // Each lookup fails fast: the first missing ID throws with its resource name, e.g. a
        // layout without iv_icon stops here before tv_name is checked.
        ImageView ivIcon = ViewBindings.findChildViewById(rootView, R.id.iv_icon);
        if (ivIcon == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.iv_icon));
        }
        TextView tvName = ViewBindings.findChildViewById(rootView, R.id.tv_name);
        if (tvName == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.tv_name));
        }
        return new ItemEmotionStatusBinding((View) rootView, ivIcon, tvName);
    }
}
