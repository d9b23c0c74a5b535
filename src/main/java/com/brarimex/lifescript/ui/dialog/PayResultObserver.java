/*
 * Observes Boolean payment results for a VipCountdownDialog and closes the dialog once a true
 * value arrives.
 */
package com.brarimex.lifescript.ui.dialog;

public final class PayResultObserver implements androidx.lifecycle.Observer<Boolean> {
    public final com.brarimex.lifescript.ui.dialog.VipCountdownDialog owner;

    public PayResultObserver(com.brarimex.lifescript.ui.dialog.VipCountdownDialog vipCountdownDialog) {
        this.owner = vipCountdownDialog;
    }

    @Override
    public final void onChanged(Boolean obj) {
        // False leaves the dialog open; a null value throws NullPointerException on unboxing.
        if (obj.booleanValue()) {
            android.util.Log.i("LayerViewDialog", "setupWxPayCallback(), 微信支付完成");
            this.owner.dismiss();
        }
    }
}
