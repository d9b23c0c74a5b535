/*
 * Click listener that changes no state; it only reads a ProgressDetailDialog constant.
 */
package com.brarimex.lifescript.ui.dialog;

public final class NoOpClickListener implements android.view.View.OnClickListener {
    @Override
    public final void onClick(android.view.View view) {
        int i = com.brarimex.lifescript.ui.dialog.ProgressDetailDialog.DEFAULT_STAGE_INDEX;
    }
}
