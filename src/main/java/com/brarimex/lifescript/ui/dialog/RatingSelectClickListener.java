/*
 * Handles the share picker dialog's buttons: mode 0 cancels, and the other modes close the dialog
 * and report a fixed choice number to onPick.
 */
package com.brarimex.lifescript.ui.dialog;

import android.view.View;

public final class RatingSelectClickListener implements View.OnClickListener {

    public final SharePickerDialog dialog;
    public final int mode;

    public RatingSelectClickListener(SharePickerDialog sharePickerDialog, int i) {
        this.mode = i;
        this.dialog = sharePickerDialog;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // Mode 0 only dismisses. Modes 1 and 2 pass 1 and 2, and any other value passes 3, so mode
        // 7, for example, reports 3.
        switch (this.mode) {
            case 0:
                this.dialog.dismiss();
                return;
            case 1:
                SharePickerDialog sharePickerDialog = this.dialog;
                sharePickerDialog.dismiss();
                Integer num = 1;
                sharePickerDialog.onPick.invoke(num);
                return;
            case 2:
                SharePickerDialog sharePickerDialog2 = this.dialog;
                sharePickerDialog2.dismiss();
                Integer num2 = 2;
                sharePickerDialog2.onPick.invoke(num2);
                return;
            default:
                SharePickerDialog sharePickerDialog3 = this.dialog;
                sharePickerDialog3.dismiss();
                Integer num3 = 3;
                sharePickerDialog3.onPick.invoke(num3);
                return;
        }
    }
}
