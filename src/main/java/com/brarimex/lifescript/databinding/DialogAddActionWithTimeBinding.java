/*
 * Holds the views of dialog_add_action_with_time: a ConstraintLayout root plus eight required
 * children. These include a confirm button, hour and minute selector containers with their value
 * labels, a description field and a character counter. The class offers only bind, so a caller
 * must inflate the layout itself and pass the root in. bind looks up every child, throws on the
 * first one missing, and only then casts the root to ConstraintLayout and builds the instance. All
 * fields are final, so the binding never changes after construction.
 */
package com.brarimex.lifescript.databinding;

import android.view.LayoutInflater;
import android.view.View;
import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.brarimex.lifescript.R;
import com.google.android.material.textfield.TextInputEditText;

/**
 * Binding for dialog_add_action_with_time; ActionEditDialog looks the views up and builds it.
 */
public final class DialogAddActionWithTimeBinding implements ViewBinding {
    /**
     * Typed as ConstraintLayout so getRoot returns the concrete layout type instead of a plain
     * View.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final AppCompatButton btnConfirm;

    @NonNull
    public final ConstraintLayout clHourSelector;

    @NonNull
    public final ConstraintLayout clMinuteSelector;

    @NonNull
    public final TextInputEditText etActionDesc;

    @NonNull
    public final AppCompatImageView ivClose;

    @NonNull
    public final AppCompatTextView tvCharCount;

    @NonNull
    public final AppCompatTextView tvHourValue;

    @NonNull
    public final AppCompatTextView tvMinuteValue;

    /**
     * Stores the views already resolved by bind and does no checks of its own, so callers building
     * one directly must pass non-null views.
     */
    public DialogAddActionWithTimeBinding(@NonNull ConstraintLayout rootView, @NonNull AppCompatButton btnConfirm, @NonNull ConstraintLayout clHourSelector, @NonNull ConstraintLayout clMinuteSelector, @NonNull TextInputEditText etActionDesc, @NonNull AppCompatImageView ivClose, @NonNull AppCompatTextView tvCharCount, @NonNull AppCompatTextView tvHourValue, @NonNull AppCompatTextView tvMinuteValue) {
        this.rootView = rootView;
        this.btnConfirm = btnConfirm;
        this.clHourSelector = clHourSelector;
        this.clMinuteSelector = clMinuteSelector;
        this.etActionDesc = etActionDesc;
        this.ivClose = ivClose;
        this.tvCharCount = tvCharCount;
        this.tvHourValue = tvHourValue;
        this.tvMinuteValue = tvMinuteValue;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Checks run in a fixed order: btn_confirm, cl_hour_selector, cl_minute_selector,
     * et_action_desc, iv_close, tv_char_count, tv_hour_value, tv_minute_value. If both
     * cl_minute_selector and tv_char_count are absent, the exception names only
     * cl_minute_selector, because the method throws at the first gap. The message uses the full
     * name from getResourceName, in the form package:id/entry, so the faulty layout entry can be
     * found.
     */
    @NonNull
    public static DialogAddActionWithTimeBinding bind(@NonNull View rootView) {
        AppCompatButton btnConfirm = ViewBindings.findChildViewById(rootView, R.id.btn_confirm);
        if (btnConfirm == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.btn_confirm));
        }
        ConstraintLayout clHourSelector = ViewBindings.findChildViewById(rootView, R.id.cl_hour_selector);
        if (clHourSelector == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.cl_hour_selector));
        }
        ConstraintLayout clMinuteSelector = ViewBindings.findChildViewById(rootView, R.id.cl_minute_selector);
        if (clMinuteSelector == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.cl_minute_selector));
        }
        TextInputEditText etActionDesc = ViewBindings.findChildViewById(rootView, R.id.et_action_desc);
        if (etActionDesc == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.et_action_desc));
        }
        AppCompatImageView ivClose = ViewBindings.findChildViewById(rootView, R.id.iv_close);
        if (ivClose == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.iv_close));
        }
        AppCompatTextView tvCharCount = ViewBindings.findChildViewById(rootView, R.id.tv_char_count);
        if (tvCharCount == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.tv_char_count));
        }
        AppCompatTextView tvHourValue = ViewBindings.findChildViewById(rootView, R.id.tv_hour_value);
        if (tvHourValue == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.tv_hour_value));
        }
        AppCompatTextView tvMinuteValue = ViewBindings.findChildViewById(rootView, R.id.tv_minute_value);
        if (tvMinuteValue == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.tv_minute_value));
        }
        // The cast happens only after all lookups succeed, so a root that is not a
        // ConstraintLayout surfaces as a ClassCastException rather than as a missing-view error.
        return new DialogAddActionWithTimeBinding((ConstraintLayout) rootView, btnConfirm, clHourSelector, clMinuteSelector, etActionDesc, ivClose, tvCharCount, tvHourValue, tvMinuteValue);
    }
}
