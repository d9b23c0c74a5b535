package com.brarimex.lifescript.ui.dialog;

import com.brarimex.uikit.dialog.LoadingDialog;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Mode 0 creates a new LoadingDialog for the dialog's activity. Any other mode shows the instance
 * held by loadingDialog.
 */
public final class LoadingDialogProvider implements Function0 {

    public final AddTaskDialog dialog;
    public final int mode;


    @Override
    public final Object invoke() {
        switch (this.mode) {
            case 0:
                return new LoadingDialog(this.dialog.getActivity());
            default:
                this.dialog.getLoadingDialog().show();
                return Unit.INSTANCE;
        }
    }

    public LoadingDialogProvider(AddTaskDialog addTaskDialog, int i) {
        this.mode = i;
        this.dialog = addTaskDialog;
    }
}
