/*
 * Stores a number-picker value into the time picker dialog's hour or minute field, which
 * ValueSelectClickListener reads when the user confirms.
 */
package com.brarimex.lifescript.ui.dialog;

import com.loper7.date_time_picker.number_picker.NumberPicker;

public final class IntValueSetter implements NumberPicker.OnValueChangedListener {

    public final TimePickerDialog dialog;
    public final int mode;

    public IntValueSetter(TimePickerDialog timePickerDialog, int i) {
        this.mode = i;
        this.dialog = timePickerDialog;
    }

    @Override
    public final void onValueChanged(int i) {
        // Mode 0 writes the hour, and any other value writes the minute. The int is boxed into
        // Integer to fit the dialog's fields.
        switch (this.mode) {
            case 0:
                TimePickerDialog timePickerDialog = this.dialog;
                timePickerDialog.hour = Integer.valueOf(i);
                return;
            default:
                TimePickerDialog timePickerDialog2 = this.dialog;
                timePickerDialog2.minute = Integer.valueOf(i);
                return;
        }
    }
}
