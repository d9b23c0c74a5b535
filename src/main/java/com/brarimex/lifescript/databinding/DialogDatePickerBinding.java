/*
 * Holds the views of dialog_date_picker: a ConstraintLayout root, a close icon, a save label, a
 * RadioGroup with solar and lunar radio buttons, and a DateTimePicker from the loper7
 * date_time_picker library. Only inflate is offered, and it does the lookups itself rather than
 * going through a bind method, so an already inflated view cannot be wrapped. Each child is
 * checked in order, and the first missing one raises a NullPointerException naming its resource.
 */
package com.brarimex.lifescript.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.RadioGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brarimex.lifescript.R;
import com.loper7.date_time_picker.DateTimePicker;

/**
 * Views of dialog_date_picker.xml used by the code.
 */
public final class DialogDatePickerBinding implements ViewBinding {
    /**
     * Unlike most of the other bindings, the root is a public field, so callers can read it
     * directly as well as through getRoot.
     */
    public final ConstraintLayout root;

    public final AppCompatImageView ivClose;

    public final AppCompatTextView tvSave;

    public final RadioGroup rgCalendarType;

    public final AppCompatRadioButton rbSolar;

    public final AppCompatRadioButton rbLunar;

    /**
     * A third-party widget, resolved and null-checked in the same way as the framework views.
     */
    public final DateTimePicker picker;

    public DialogDatePickerBinding(ConstraintLayout root, AppCompatImageView ivClose, AppCompatTextView tvSave, RadioGroup rgCalendarType, AppCompatRadioButton rbSolar, AppCompatRadioButton rbLunar, DateTimePicker picker) {
        this.root = root;
        this.ivClose = ivClose;
        this.tvSave = tvSave;
        this.rgCalendarType = rgCalendarType;
        this.rbSolar = rbSolar;
        this.rbLunar = rbLunar;
        this.picker = picker;
    }

    @Override
    public View getRoot() {
        return root;
    }

    public static DialogDatePickerBinding inflate(LayoutInflater inflater) {
        // A null parent means the root gets no parent layout params and is not attached.
        View rootView = inflater.inflate(R.layout.dialog_date_picker, null, false);
        AppCompatImageView ivClose = ViewBindings.findChildViewById(rootView, R.id.iv_close);
        if (ivClose == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.iv_close));
        }
        AppCompatTextView tvSave = ViewBindings.findChildViewById(rootView, R.id.tv_save);
        if (tvSave == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.tv_save));
        }
        // The resource entry rg_calendarType keeps its mixed-case spelling, and the lookup fails
        // if the layout's id is spelled differently.
        RadioGroup rgCalendarType = ViewBindings.findChildViewById(rootView, R.id.rg_calendarType);
        if (rgCalendarType == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.rg_calendarType));
        }
        AppCompatRadioButton rbSolar = ViewBindings.findChildViewById(rootView, R.id.rb_solar);
        if (rbSolar == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.rb_solar));
        }
        AppCompatRadioButton rbLunar = ViewBindings.findChildViewById(rootView, R.id.rb_lunar);
        if (rbLunar == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.rb_lunar));
        }
        DateTimePicker picker = ViewBindings.findChildViewById(rootView, R.id.picker);
        if (picker == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.picker));
        }
        // The cast runs after every lookup passes, so a root that is not a ConstraintLayout fails
        // with a ClassCastException, not with the missing-view message.
        return new DialogDatePickerBinding((ConstraintLayout) rootView, ivClose, tvSave, rgCalendarType, rbSolar, rbLunar, picker);
    }
}
