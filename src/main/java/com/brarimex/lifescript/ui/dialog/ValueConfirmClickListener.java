/*
 * Handles DatePickerDialog buttons by an action code: 0 only dismisses, and any other code
 * dismisses and then passes the dialog's lunar flag and currentTime string to onPick.
 */
package com.brarimex.lifescript.ui.dialog;

public final class ValueConfirmClickListener implements android.view.View.OnClickListener {
    public final int action;
    public final com.brarimex.lifescript.ui.dialog.DatePickerDialog dialog;

    public ValueConfirmClickListener(com.brarimex.lifescript.ui.dialog.DatePickerDialog datePickerDialog, int i) {
        this.action = i;
        this.dialog = datePickerDialog;
    }

    @Override
    public final void onClick(android.view.View v) {
        switch (this.action) {
            case 0:
                this.dialog.dismiss();
                return;
            default:
                com.brarimex.lifescript.ui.dialog.DatePickerDialog datePickerDialog = this.dialog;
                datePickerDialog.dismiss();
                // Both values are read from the dialog after dismiss(), so whatever last set lunar
                // and currentTime decides what onPick receives.
                Boolean lunar = datePickerDialog.lunar;
                String date = datePickerDialog.currentTime;
                datePickerDialog.onPick.invoke(lunar, date);
                return;
        }
    }
}
