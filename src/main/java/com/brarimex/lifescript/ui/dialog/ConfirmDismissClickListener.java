/*
 * Handles the photo picker dialog's buttons. Mode 0 runs the pick callback, and any other mode
 * only closes the dialog.
 */
package com.brarimex.lifescript.ui.dialog;

import android.view.View;

public final class ConfirmDismissClickListener implements View.OnClickListener {

    public final PhotoPickerDialog dialog;
    public final int mode;

    public ConfirmDismissClickListener(PhotoPickerDialog photoPickerDialog, int i) {
        this.mode = i;
        this.dialog = photoPickerDialog;
    }

    @Override
    public final void onClick(View view) {
        switch (this.mode) {
            // The callback runs before dismiss, so onPick is called while the dialog is still
            // showing.
            case 0:
                PhotoPickerDialog photoPickerDialog = this.dialog;
                photoPickerDialog.getOnPick().invoke();
                photoPickerDialog.dismiss();
                return;
            default:
                this.dialog.dismiss();
                return;
        }
    }
}
