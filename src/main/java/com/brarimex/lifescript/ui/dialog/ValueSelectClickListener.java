/*
 * Handles the time picker dialog's buttons. Mode 0 cancels, and any other mode confirms and passes
 * back the hour and minute stored by IntValueSetter.
 */
package com.brarimex.lifescript.ui.dialog;

import android.view.View;

public final class ValueSelectClickListener implements View.OnClickListener {

    public final TimePickerDialog dialog;
    public final int mode;

    public ValueSelectClickListener(TimePickerDialog timePickerDialog, int i) {
        this.mode = i;
        this.dialog = timePickerDialog;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // The confirm path dismisses first and then calls onPick with the boxed hour and minute as
        // they stand.
        switch (this.mode) {
            case 0:
                this.dialog.dismiss();
                return;
            default:
                TimePickerDialog timePickerDialog = this.dialog;
                timePickerDialog.dismiss();
                Integer num = timePickerDialog.hour;
                Integer num2 = timePickerDialog.minute;
                timePickerDialog.onPick.invoke(num, num2);
                return;
        }
    }
}
