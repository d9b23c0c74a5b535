/*
 * Handles the target-complete dialog's buttons: one only closes it, the other closes it and
 * confirms.
 */
package com.brarimex.lifescript.ui.dialog;

import android.view.View;

public final class SimpleDismissClickListener implements View.OnClickListener {

    public final TargetCompleteDialog dialog;
    public final int mode;

    public SimpleDismissClickListener(TargetCompleteDialog targetCompleteDialog, int i) {
        this.mode = i;
        this.dialog = targetCompleteDialog;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // Mode 0 only dismisses. Any other mode dismisses and then calls onConfirm, so the
        // callback runs with the dialog closed.
        switch (this.mode) {
            case 0:
                this.dialog.dismiss();
                return;
            default:
                TargetCompleteDialog targetCompleteDialog = this.dialog;
                targetCompleteDialog.dismiss();
                targetCompleteDialog.getOnConfirm().invoke();
                return;
        }
    }
}
