/*
 * Handles the two buttons of the privacy policy dialog: one listener per button, told apart by
 * mode.
 */
package com.brarimex.lifescript.ui.dialog;

import android.view.View;

public final class DualCallbackClickListener implements View.OnClickListener {

    public final PrivacyPolicyDialog dialog;
    public final int mode;

    public DualCallbackClickListener(PrivacyPolicyDialog privacyPolicyDialog, int i) {
        this.mode = i;
        this.dialog = privacyPolicyDialog;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // Mode 0 runs onAgree, and any other value runs onDisagree. Both paths dismiss first, so
        // the callback runs with the dialog already closed.
        switch (this.mode) {
            case 0:
                PrivacyPolicyDialog privacyPolicyDialog = this.dialog;
                privacyPolicyDialog.dismiss();
                privacyPolicyDialog.onAgree.invoke();
                return;
            default:
                PrivacyPolicyDialog privacyPolicyDialog2 = this.dialog;
                privacyPolicyDialog2.dismiss();
                privacyPolicyDialog2.onDisagree.invoke();
                return;
        }
    }
}
