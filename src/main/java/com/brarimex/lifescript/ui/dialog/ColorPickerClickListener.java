/*
 * Handles clicks for a ColorPickerDialog by an action code: 0 only dismisses, and any other code
 * logs the selected color, hands it to the onColorSelected callback and then dismisses.
 */
package com.brarimex.lifescript.ui.dialog;

public final class ColorPickerClickListener implements android.view.View.OnClickListener {
    public final int action;
    public final com.brarimex.lifescript.ui.dialog.ColorPickerDialog dialog;

    public ColorPickerClickListener(com.brarimex.lifescript.ui.dialog.ColorPickerDialog colorPickerDialog, int i) {
        this.action = i;
        this.dialog = colorPickerDialog;
    }

    @Override
    public final void onClick(android.view.View v) {
        switch (this.action) {
            case 0:
                this.dialog.dismiss();
                return;
            default:
                StringBuilder builder = new StringBuilder("用户选择颜色: ");
                com.brarimex.lifescript.ui.dialog.ColorPickerDialog colorPickerDialog = this.dialog;
                android.util.Log.d("ColorPickerDialog", builder.append(colorPickerDialog.getSelectedColor()).toString());
                // Unlike the other listeners here, the callback runs before dismiss(), and
                // getSelectedColor() is read twice, once for the log and once for the callback.
                colorPickerDialog.getOnColorSelected().invoke(colorPickerDialog.getSelectedColor());
                colorPickerDialog.dismiss();
                return;
        }
    }
}
