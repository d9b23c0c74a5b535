/*
 * Click listener that dismisses its dialog; every mode takes the same action, so mode does not
 * change the outcome.
 */
package com.brarimex.lifescript.ui.activity;

import android.app.Dialog;
import android.view.View;

public final class DialogDismissListener implements View.OnClickListener {
    public final Dialog dialog;
    public final int mode;

    public DialogDismissListener(Dialog dialog, int mode) {
        this.dialog = dialog;
        this.mode = mode;
    }

    @Override
    public final void onClick(View view) {
        if (mode == 0 || mode == 1) {
            dialog.dismiss();
        } else {
            dialog.dismiss();
        }
    }
}
