/*
 * Switches the payment platform between the two checkboxes in the binding, so that a click on
 * either one selects it.
 */
package com.brarimex.lifescript.ui.dialog;

import android.view.View;

import com.brarimex.lifescript.databinding.DialogPayPlatformBinding;

public final class PayPlatformClickListener implements View.OnClickListener {

    public final DialogPayPlatformBinding binding;
    public final int mode;

    public PayPlatformClickListener(DialogPayPlatformBinding dialogPayPlatformBinding, int i) {
        this.mode = i;
        this.binding = dialogPayPlatformBinding;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // Mode 0 selects cbWxChoose and clears cbAliChoose, and any other value does the reverse.
        // After either click, exactly one of the two is selected.
        switch (this.mode) {
            case 0:
                DialogPayPlatformBinding dialogPayPlatformBinding = this.binding;
                dialogPayPlatformBinding.cbWxChoose.setSelected(true);
                dialogPayPlatformBinding.cbAliChoose.setSelected(false);
                return;
            default:
                DialogPayPlatformBinding dialogPayPlatformBinding2 = this.binding;
                dialogPayPlatformBinding2.cbWxChoose.setSelected(false);
                dialogPayPlatformBinding2.cbAliChoose.setSelected(true);
                return;
        }
    }
}
