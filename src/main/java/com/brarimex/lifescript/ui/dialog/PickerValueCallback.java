/*
 * Copies NumberPicker value changes into a TimePickerDialog: action 0 stores into hour, any other
 * code into minute, and ConfirmClickListener reads both when the user confirms.
 */
package com.brarimex.lifescript.ui.dialog;

public final class PickerValueCallback implements com.loper7.date_time_picker.number_picker.NumberPicker.OnValueChangedListener {
    public final int action;
    public final com.brarimex.lifescript.ui.dialog.TimePickerDialog dialog;

    public PickerValueCallback(com.brarimex.lifescript.ui.dialog.TimePickerDialog timePickerDialog, int i) {
        this.action = i;
        this.dialog = timePickerDialog;
    }

    @Override
    public final void onValueChanged(int i) {
        switch (this.action) {
            case 0:
                // Scrolling the hour wheel to 9 sets hour to 9 at once, even if the dialog is
                // later cancelled.
                this.dialog.hour = i;
                return;
            default:
                this.dialog.minute = i;
                return;
        }
    }
}
