/*
 * Inflates dialog_time_picker with no parent and resolves its views in a fixed order: cl_time, the
 * included picker, the picker's hour and minute NumberPickers, tv_cancel, tv_save and tv_title.
 * The two NumberPickers are wrapped in a nested LayoutTimePickerHourMinuteBinding whose root is
 * the picker view cast to LinearLayoutCompat. The resulting binding exposes the root
 * ConstraintLayout, that nested binding and the cancel and save text views, while cl_time and
 * tv_title must exist for inflate to succeed but are not kept.
 */
package com.brarimex.lifescript.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brarimex.lifescript.R;
import com.loper7.date_time_picker.number_picker.NumberPicker;

public final class DialogTimePickerBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    /**
     * Nested binding for the included picker layout, built inside inflate through its constructor.
     */
    @NonNull
    public final LayoutTimePickerHourMinuteBinding picker;

    @NonNull
    public final AppCompatTextView tvCancel;

    @NonNull
    public final AppCompatTextView tvSave;

    public DialogTimePickerBinding(@NonNull ConstraintLayout rootView,
                                   @NonNull LayoutTimePickerHourMinuteBinding picker,
                                   @NonNull AppCompatTextView tvCancel,
                                   @NonNull AppCompatTextView tvSave) {
        this.rootView = rootView;
        this.picker = picker;
        this.tvCancel = tvCancel;
        this.tvSave = tvSave;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogTimePickerBinding inflate(@NonNull LayoutInflater inflater) {
        View root = inflater.inflate(R.layout.dialog_time_picker, null, false);
        int id;
        // A break out of this block leaves id at the view that was not found, and the code after
        // the block turns it into the error message.
        missingId:
        {
            id = R.id.cl_time;
            ConstraintLayout clTime = (ConstraintLayout) ViewBindings.findChildViewById(root, id);
            if (clTime == null) {
                break missingId;
            }

            id = R.id.picker;
            View picker = ViewBindings.findChildViewById(root, id);
            if (picker == null) {
                break missingId;
            }

            // The included picker layout reports its own missing children
            int pickerChildId = R.id.np_datetime_hour;
            // Picker children are searched within picker, not root, and a failure throws at once
            // instead of breaking, because id still holds R.id.picker and would name the wrong
            // view.
            NumberPicker npDatetimeHour = (NumberPicker) ViewBindings.findChildViewById(picker, pickerChildId);
            if (npDatetimeHour == null) {
                throw new NullPointerException("Missing required view with ID: "
                        .concat(picker.getResources().getResourceName(pickerChildId)));
            }

            pickerChildId = R.id.np_datetime_minute;
            NumberPicker npDatetimeMinute = (NumberPicker) ViewBindings.findChildViewById(picker, pickerChildId);
            if (npDatetimeMinute == null) {
                throw new NullPointerException("Missing required view with ID: "
                        .concat(picker.getResources().getResourceName(pickerChildId)));
            }
            // The cast requires the included picker layout's root to be a LinearLayoutCompat.
            LayoutTimePickerHourMinuteBinding binding_picker = new LayoutTimePickerHourMinuteBinding(
                    (LinearLayoutCompat) picker, npDatetimeHour, npDatetimeMinute);

            // The order of lookups decides only which missing view is reported: the first absent
            // one in this sequence wins.
            id = R.id.tv_cancel;
            AppCompatTextView tvCancel = (AppCompatTextView) ViewBindings.findChildViewById(root, id);
            if (tvCancel == null) {
                break missingId;
            }

            id = R.id.tv_save;
            AppCompatTextView tvSave = (AppCompatTextView) ViewBindings.findChildViewById(root, id);
            if (tvSave == null) {
                break missingId;
            }

            id = R.id.tv_title;
            AppCompatTextView tvTitle = (AppCompatTextView) ViewBindings.findChildViewById(root, id);
            if (tvTitle == null) {
                break missingId;
            }
            return new DialogTimePickerBinding((ConstraintLayout) root, binding_picker, tvCancel, tvSave);
        }
        String missingId_ = root.getResources()
                .getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId_));
    }
}
