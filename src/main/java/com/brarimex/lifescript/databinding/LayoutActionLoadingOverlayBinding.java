/*
 * Holds the views of layout_action_loading_overlay: a progress bar, a hint text, a progress bubble
 * text with its arrow, a progress indicator view and an animation image. Only bind is offered, so
 * the caller supplies a view that is already inflated and passes its root here. bind looks up the
 * six children one by one and throws a NullPointerException naming the first ID it cannot find;
 * otherwise it returns a binding holding all of them.
 */
package com.brarimex.lifescript.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.brarimex.lifescript.R;

/**
 * Binding for layout_action_loading_overlay (the progress overlay while today's actions are generated).
 */
public final class LayoutActionLoadingOverlayBinding implements ViewBinding {
    /**
     * Returned by getRoot; it is the view handed to bind, not one of the children looked up.
     */
    @NonNull
    private final View rootView;

    @NonNull
    public final ProgressBar pbLoading;

    @NonNull
    public final AppCompatTextView tvLoadingHint;

    @NonNull
    public final AppCompatTextView tvProgressBubble;

    @NonNull
    public final View viewProgressIndicator;

    @NonNull
    public final ImageView ivLoadingAnim;

    @NonNull
    public final View viewBubbleArrow;

    /**
     * Stores the views as given without checking them; bind is the path that guarantees none is
     * missing.
     */
    public LayoutActionLoadingOverlayBinding(@NonNull View rootView, @NonNull ProgressBar pbLoading, @NonNull AppCompatTextView tvLoadingHint, @NonNull AppCompatTextView tvProgressBubble, @NonNull View viewProgressIndicator, @NonNull ImageView ivLoadingAnim, @NonNull View viewBubbleArrow) {
        this.rootView = rootView;
        this.pbLoading = pbLoading;
        this.tvLoadingHint = tvLoadingHint;
        this.tvProgressBubble = tvProgressBubble;
        this.viewProgressIndicator = viewProgressIndicator;
        this.ivLoadingAnim = ivLoadingAnim;
        this.viewBubbleArrow = viewBubbleArrow;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutActionLoadingOverlayBinding bind(@NonNull View rootView) {
        // Each ID is searched among the root's children through ViewBindings.findChildViewById; a
        // null result becomes an exception whose message uses getResourceName, so the log shows
        // the ID's full name rather than a number.
        ProgressBar pbLoading = ViewBindings.findChildViewById(rootView, R.id.pb_loading);
        if (pbLoading == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.pb_loading));
        }
        AppCompatTextView tvLoadingHint = ViewBindings.findChildViewById(rootView, R.id.tv_loading_hint);
        if (tvLoadingHint == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.tv_loading_hint));
        }
        AppCompatTextView tvProgressBubble = ViewBindings.findChildViewById(rootView, R.id.tv_progress_bubble);
        if (tvProgressBubble == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.tv_progress_bubble));
        }
        View viewProgressIndicator = ViewBindings.findChildViewById(rootView, R.id.view_progress_indicator);
        if (viewProgressIndicator == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.view_progress_indicator));
        }
        ImageView ivLoadingAnim = ViewBindings.findChildViewById(rootView, R.id.iv_loading_anim);
        if (ivLoadingAnim == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.iv_loading_anim));
        }
        // Last lookup: if only view_bubble_arrow is absent, the five views above are found and
        // discarded before this throws.
        View viewBubbleArrow = ViewBindings.findChildViewById(rootView, R.id.view_bubble_arrow);
        if (viewBubbleArrow == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.view_bubble_arrow));
        }
        return new LayoutActionLoadingOverlayBinding((View) rootView, pbLoading, tvLoadingHint, tvProgressBubble, viewProgressIndicator, ivLoadingAnim, viewBubbleArrow);
    }
}
