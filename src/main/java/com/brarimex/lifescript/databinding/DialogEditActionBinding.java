/*
 * Binds dialog_edit_action: a ConstraintLayout root with a confirm label, an action-name field, a
 * close icon, a time-picker container, a goal-name label and hour and minute labels. The class has
 * only bind, so callers inflate the layout themselves and pass the root in. bind resolves the
 * seven children in a fixed order and throws a NullPointerException naming the first missing id.
 * Only after that does it cast the root and build the immutable binding.
 */
package com.brarimex.lifescript.databinding;

import android.view.LayoutInflater;
import android.view.View;
import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.brarimex.lifescript.R;

/**
 * Binding for dialog_edit_action; ActionEditDialog looks the views up and builds it.
 */
public final class DialogEditActionBinding implements ViewBinding {
    /**
     * Kept as ConstraintLayout so getRoot can return the concrete type without callers casting.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final AppCompatTextView btnConfirm;

    @NonNull
    public final AppCompatEditText etActionName;

    @NonNull
    public final AppCompatImageView ivClose;

    @NonNull
    public final LinearLayoutCompat llTimePicker;

    @NonNull
    public final AppCompatTextView tvGoalName;

    @NonNull
    public final AppCompatTextView tvHours;

    @NonNull
    public final AppCompatTextView tvMinutes;

    /**
     * Stores the given views as they are and performs no lookups or checks itself, so direct
     * callers must supply non-null views.
     */
    public DialogEditActionBinding(@NonNull ConstraintLayout rootView, @NonNull AppCompatTextView btnConfirm, @NonNull AppCompatEditText etActionName, @NonNull AppCompatImageView ivClose, @NonNull LinearLayoutCompat llTimePicker, @NonNull AppCompatTextView tvGoalName, @NonNull AppCompatTextView tvHours, @NonNull AppCompatTextView tvMinutes) {
        this.rootView = rootView;
        this.btnConfirm = btnConfirm;
        this.etActionName = etActionName;
        this.ivClose = ivClose;
        this.llTimePicker = llTimePicker;
        this.tvGoalName = tvGoalName;
        this.tvHours = tvHours;
        this.tvMinutes = tvMinutes;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * The root passed in must already be inflated. ViewBindings.findChildViewById searches its
     * descendants, not the root itself, so each id must sit on a child view.
     */
    @NonNull
    public static DialogEditActionBinding bind(@NonNull View rootView) {
        // Lookup order is btn_confirm, et_action_name, iv_close, ll_time_picker, tv_goal_name,
        // tv_hours, tv_minutes. If ll_time_picker and tv_hours are both absent, the exception
        // names only ll_time_picker, and the message carries the full resource name from
        // getResourceName.
        AppCompatTextView btnConfirm = ViewBindings.findChildViewById(rootView, R.id.btn_confirm);
        if (btnConfirm == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.btn_confirm));
        }
        AppCompatEditText etActionName = ViewBindings.findChildViewById(rootView, R.id.et_action_name);
        if (etActionName == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.et_action_name));
        }
        AppCompatImageView ivClose = ViewBindings.findChildViewById(rootView, R.id.iv_close);
        if (ivClose == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.iv_close));
        }
        LinearLayoutCompat llTimePicker = ViewBindings.findChildViewById(rootView, R.id.ll_time_picker);
        if (llTimePicker == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.ll_time_picker));
        }
        AppCompatTextView tvGoalName = ViewBindings.findChildViewById(rootView, R.id.tv_goal_name);
        if (tvGoalName == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.tv_goal_name));
        }
        AppCompatTextView tvHours = ViewBindings.findChildViewById(rootView, R.id.tv_hours);
        if (tvHours == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.tv_hours));
        }
        AppCompatTextView tvMinutes = ViewBindings.findChildViewById(rootView, R.id.tv_minutes);
        if (tvMinutes == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.tv_minutes));
        }
        // Reached only when all seven views exist; the cast then needs a ConstraintLayout root,
        // otherwise it throws a ClassCastException.
        return new DialogEditActionBinding((ConstraintLayout) rootView, btnConfirm, etActionName, ivClose, llTimePicker, tvGoalName, tvHours, tvMinutes);
    }
}
