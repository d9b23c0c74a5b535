/*
 * A text watcher for the edit-stage dialog. After each edit it calls the dialog's static helpers,
 * which apply the input length limit and then update the character count. The mode is stored, but
 * every value takes the same action.
 */
package com.brarimex.lifescript.ui.dialog;

import android.text.Editable;
import android.text.TextWatcher;

public final class EditTextWatcher implements TextWatcher {

    public final EditStageDialog dialog;
    public final int mode;

    public EditTextWatcher(EditStageDialog editStageDialog, int i) {
        this.mode = i;
        this.dialog = editStageDialog;
    }

    @Override // android.text.TextWatcher
    public final void afterTextChanged(Editable editable) {
        // The limit is applied before the count refresh, so the count shows the text after
        // limiting. The two branches are the same.
        switch (this.mode) {
            case 0:
                EditStageDialog editStageDialog = this.dialog;
                EditStageDialog.limitInputLength(editStageDialog);
                EditStageDialog.updateCharCount(editStageDialog);
                return;
            default:
                EditStageDialog editStageDialog2 = this.dialog;
                EditStageDialog.limitInputLength(editStageDialog2);
                EditStageDialog.updateCharCount(editStageDialog2);
                return;
        }
    }

    @Override // android.text.TextWatcher
    public final void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {
        // Both callbacks before and during the change do nothing. Only the final text matters.
        switch (this.mode) {
            case 0:
                return;
            default:
                return;
        }
    }

    @Override // android.text.TextWatcher
    public final void onTextChanged(CharSequence charSequence, int i, int i2, int i3) {
        switch (this.mode) {
            case 0:
                return;
            default:
                return;
        }
    }
}
