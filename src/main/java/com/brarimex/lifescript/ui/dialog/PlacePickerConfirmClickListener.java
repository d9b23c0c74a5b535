/*
 * Handles the place picker dialog's buttons. Mode 0 cancels, and any other mode confirms the
 * chosen place.
 */
package com.brarimex.lifescript.ui.dialog;

import android.util.Log;
import android.view.View;

public final class PlacePickerConfirmClickListener implements View.OnClickListener {

    public final PlacePickerDialog dialog;
    public final int mode;

    public PlacePickerConfirmClickListener(PlacePickerDialog placePickerDialog, int i) {
        this.mode = i;
        this.dialog = placePickerDialog;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // The confirm path reads defaultAddress and defaultAddressId after dismiss. It passes both
        // to onPick as the current selection, whatever they were last set to.
        switch (this.mode) {
            case 0:
                this.dialog.dismiss();
                return;
            default:
                PlacePickerDialog placePickerDialog = this.dialog;
                placePickerDialog.dismiss();
                Log.i("PlacePickerDialog", "onClick(), selectCity=" + placePickerDialog.defaultAddress + ", districtId=" + placePickerDialog.defaultAddressId);
                String str = placePickerDialog.defaultAddress;
                placePickerDialog.onPick.invoke(str, placePickerDialog.defaultAddressId);
                return;
        }
    }
}
