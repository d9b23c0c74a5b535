package com.brarimex.lifescript.ui.dialog;

import android.view.View;

import kotlin.jvm.functions.Function0;

/**
 * Modes 0 and 1 both dismiss and run extra. Any other mode dismisses and runs primaryAction.
 * Every path dismisses first, so the callbacks run with the dialog already closed.
 */
public final class ConfirmCallbackClickListener implements View.OnClickListener {

    public final StatusDialog dialog;
    public final int mode;

    public ConfirmCallbackClickListener(StatusDialog statusDialog, int i) {
        this.mode = i;
        this.dialog = statusDialog;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.mode) {
            case 0:
                StatusDialog statusDialog = this.dialog;
                statusDialog.dismiss();
                ((Function0) statusDialog.getExtra()).invoke();
                return;
            case 1:
                StatusDialog statusDialog2 = this.dialog;
                statusDialog2.dismiss();
                ((Function0) statusDialog2.getExtra()).invoke();
                return;
            default:
                StatusDialog statusDialog3 = this.dialog;
                statusDialog3.dismiss();
                statusDialog3.getPrimaryAction().invoke();
                return;
        }
    }
}
