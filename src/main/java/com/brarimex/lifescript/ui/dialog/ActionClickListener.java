/*
 * Routes a click on a ConfirmDialog by an action code fixed at construction: code 1 dismisses the
 * dialog and then runs its onConfirm callback, while 0 and every other code only dismiss it.
 */
package com.brarimex.lifescript.ui.dialog;

public final class ActionClickListener implements android.view.View.OnClickListener {
    public final int action;
    public final com.brarimex.lifescript.ui.dialog.ConfirmDialog dialog;

    public ActionClickListener(com.brarimex.lifescript.ui.dialog.ConfirmDialog confirmDialog, int i) {
        this.action = i;
        this.dialog = confirmDialog;
    }

    @Override
    public final void onClick(android.view.View v) {
        switch (this.action) {
            case 0:
                this.dialog.dismiss();
                return;
            case 1:
                com.brarimex.lifescript.ui.dialog.ConfirmDialog confirmDialog = this.dialog;
                // Dismissal comes before the callback, so onConfirm runs with the dialog already
                // closing.
                confirmDialog.dismiss();
                confirmDialog.onConfirm.invoke();
                return;
            default:
                this.dialog.dismiss();
                return;
        }
    }
}
