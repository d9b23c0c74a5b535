/*
 * Handles TimePickerDialog buttons by an action code: 0 only dismisses, and any other code
 * dismisses and then passes the dialog's current hour and minute to onPick.
 */
package com.brarimex.lifescript.ui.dialog;

public final class ConfirmClickListener implements android.view.View.OnClickListener {
    public final int action;
    public final com.brarimex.lifescript.ui.dialog.TimePickerDialog dialog;

    public ConfirmClickListener(com.brarimex.lifescript.ui.dialog.TimePickerDialog timePickerDialog, int i) {
        this.action = i;
        this.dialog = timePickerDialog;
    }

    @Override
    public final void onClick(android.view.View v) {
        switch (this.action) {
            case 0:
                this.dialog.dismiss();
                return;
            default:
                com.brarimex.lifescript.ui.dialog.TimePickerDialog timePickerDialog = this.dialog;
                timePickerDialog.dismiss();
                // Hour and minute are read from the dialog's fields after dismiss();
                // PickerValueCallback writes them as the wheels turn, so onPick receives the last
                // scrolled values.
                Integer oldHour = timePickerDialog.hour;
                Integer oldMinute = timePickerDialog.minute;
                timePickerDialog.onPick.invoke(oldHour, oldMinute);
                return;
        }
    }
}
