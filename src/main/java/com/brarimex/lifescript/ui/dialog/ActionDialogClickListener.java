package com.brarimex.lifescript.ui.dialog;

import android.view.View;

import kotlin.jvm.functions.Function0;

/**
 * Click handler for the dialog's buttons, chosen by mode: 0 only dismisses, 1 runs the first
 * action (params), and any other value runs the second (callbacks).
 */
public final class ActionDialogClickListener implements View.OnClickListener {

    public final ConfigurableDialog dialog;
    public final int mode;

    public ActionDialogClickListener(ConfigurableDialog configurableDialog, int i) {
        this.mode = i;
        this.dialog = configurableDialog;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.mode) {
            case 0:
                this.dialog.dismiss();
                return;
            case 1:
                ConfigurableDialog configurableDialog = this.dialog;
                // Dismiss comes first, so the action always runs with this dialog already closed.
                configurableDialog.dismiss();
                ((Function0) configurableDialog.getParams()).invoke();
                return;
            default:
                ConfigurableDialog configurableDialog2 = this.dialog;
                configurableDialog2.dismiss();
                ((Function0) configurableDialog2.getCallbacks()).invoke();
                return;
        }
    }
}
