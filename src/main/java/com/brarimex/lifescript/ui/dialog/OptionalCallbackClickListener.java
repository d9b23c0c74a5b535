/*
 * Handles the goal tips dialog's buttons. Each click dismisses the dialog and, depending on mode,
 * may also run one of three optional callbacks.
 */
package com.brarimex.lifescript.ui.dialog;

import android.view.View;

import kotlin.jvm.functions.Function0;

public final class OptionalCallbackClickListener implements View.OnClickListener {

    public final GoalTipsDialog dialog;
    public final int mode;

    public OptionalCallbackClickListener(GoalTipsDialog goalTipsDialog, int i) {
        this.mode = i;
        this.dialog = goalTipsDialog;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // Mode 0 only dismisses. Mode 1 runs onDismiss, mode 2 runs onClose, and any other value
        // runs onRetry. Each callback is null-checked, so an unset one means the click just closes
        // the dialog.
        switch (this.mode) {
            case 0:
                this.dialog.dismiss();
                return;
            case 1:
                GoalTipsDialog goalTipsDialog = this.dialog;
                goalTipsDialog.dismiss();
                // This runs after dismiss, so onDismiss fires with the dialog already closed.
                Function0 function0 = goalTipsDialog.getOnDismiss();
                if (function0 != null) {
                    function0.invoke();
                    return;
                }
                return;
            case 2:
                GoalTipsDialog goalTipsDialog2 = this.dialog;
                goalTipsDialog2.dismiss();
                Function0 function02 = goalTipsDialog2.getOnClose();
                if (function02 != null) {
                    function02.invoke();
                    return;
                }
                return;
            default:
                GoalTipsDialog goalTipsDialog3 = this.dialog;
                goalTipsDialog3.dismiss();
                Function0 function03 = goalTipsDialog3.getOnRetry();
                if (function03 != null) {
                    function03.invoke();
                    return;
                }
                return;
        }
    }
}
