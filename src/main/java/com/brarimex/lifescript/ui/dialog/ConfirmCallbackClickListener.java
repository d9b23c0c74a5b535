package com.brarimex.lifescript.ui.dialog;

import android.view.View;

import kotlin.jvm.functions.Function0;

/**
 * Modes 0 and 1 both dismiss and run secondaryAction. Any other mode dismisses and runs callback.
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
                ((Function0) statusDialog.secondaryAction).invoke();
                return;
            case 1:
                StatusDialog statusDialog2 = this.dialog;
                statusDialog2.dismiss();
                ((Function0) statusDialog2.secondaryAction).invoke();
                return;
            default:
                StatusDialog statusDialog3 = this.dialog;
                statusDialog3.dismiss();
                statusDialog3.callback.invoke();
                return;
        }
    }
}
