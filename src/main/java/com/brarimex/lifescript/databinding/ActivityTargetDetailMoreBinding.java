/*
 * Binds activity_target_detail_more: a ConstraintLayout root and seven required child views,
 * including a RecyclerView and a SwipeDismissLayout. Both inflate overloads end in bind. bind
 * checks the views in a fixed order inside a labeled block and breaks out at the first missing
 * one, so a single throw after the block reports its ID. An instance keeps only the found
 * references, in public final fields plus the private root returned by getRoot.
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

/**
 * View binding for activity_target_detail_more.xml; holds the views the code uses.
 */
public final class ActivityTargetDetailMoreBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final FrameLayout contentLayout;

    @NonNull
    public final AppCompatImageView ivFinish;

    @NonNull
    public final RecyclerView rcvStageData;

    @NonNull
    public final SwipeDismissLayout swipeDismissLayout;

    @NonNull
    public final AppCompatTextView tvSubmit;

    @NonNull
    public final AppCompatTextView tvTitle;

    @NonNull
    public final View viewDim;

    public ActivityTargetDetailMoreBinding(@NonNull ConstraintLayout rootView, @NonNull FrameLayout contentLayout, @NonNull AppCompatImageView ivFinish, @NonNull RecyclerView rcvStageData, @NonNull SwipeDismissLayout swipeDismissLayout, @NonNull AppCompatTextView tvSubmit, @NonNull AppCompatTextView tvTitle, @NonNull View viewDim) {
        this.rootView = rootView;
        this.contentLayout = contentLayout;
        this.ivFinish = ivFinish;
        this.rcvStageData = rcvStageData;
        this.swipeDismissLayout = swipeDismissLayout;
        this.tvSubmit = tvSubmit;
        this.tvTitle = tvTitle;
        this.viewDim = viewDim;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Delegates with a null parent and no attaching, so the root comes back detached.
     */
    @NonNull
    public static ActivityTargetDetailMoreBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityTargetDetailMoreBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // parent is passed only so the root receives layout params from it. Attaching is done
        // explicitly below, and it needs a non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.activity_target_detail_more, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityTargetDetailMoreBinding bind(@NonNull View rootView) {
        // Kept outside the labeled block so the code after the block can read the ID whose lookup
        // failed.
        int id;
        // Example: if content_layout, iv_finish and rcv_stage_data are found but
        // swipe_dismiss_layout is missing, the break leaves id at R.id.swipe_dismiss_layout, and
        // the remaining three views are never searched.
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

            id = R.id.rcv_stage_data;
            RecyclerView rcvStageData = ViewBindings.findChildViewById(rootView, id);
            if (rcvStageData == null) {
                break missingId;
            }

            id = R.id.swipe_dismiss_layout;
            SwipeDismissLayout swipeDismissLayout = ViewBindings.findChildViewById(rootView, id);
            if (swipeDismissLayout == null) {
                break missingId;
            }

            id = R.id.tv_submit;
            AppCompatTextView tvSubmit = ViewBindings.findChildViewById(rootView, id);
            if (tvSubmit == null) {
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

            // Reached only once all seven lookups succeed. The cast needs the layout root to be a
            // ConstraintLayout.
            return new ActivityTargetDetailMoreBinding((ConstraintLayout) rootView, contentLayout, ivFinish, rcvStageData, swipeDismissLayout, tvSubmit, tvTitle, viewDim);
        }
        // Converts the int ID to its resource name, such as package:id/tv_title, so the exception
        // names the absent view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
