package com.brarimex.lifescript.ui.dialog;

public final class DialogActionListener implements android.view.View.OnClickListener {
    public final int action;
    public final AddTaskDialog dialog;

    public DialogActionListener(AddTaskDialog addTaskDialog, int i) {
        this.action = i;
        this.dialog = addTaskDialog;
    }

    @Override
    public final void onClick(android.view.View view) {
        // Action 0 dismisses; any other action shows the candidate picker, and a null picker makes
        // the click do nothing at all.
        switch (this.action) {
            case 0:
                this.dialog.dismiss();
                return;
            default:
                android.app.Dialog dialog = this.dialog.getTargetCandidateDialog();
                if (dialog != null) {
                    dialog.show();
                    return;
                }
                return;
        }
    }
}
