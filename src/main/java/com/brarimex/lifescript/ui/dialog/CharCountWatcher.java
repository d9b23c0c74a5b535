/*
 * A text watcher for the add-stage dialog. After each edit it applies the dialog's length limit
 * and then refreshes its character count. The mode is stored, but every value does the same thing.
 */
package com.brarimex.lifescript.ui.dialog;

import android.text.Editable;
import android.text.TextWatcher;

public final class CharCountWatcher implements TextWatcher {

    public final AddStageDialog dialog;
    public final int mode;

    public CharCountWatcher(AddStageDialog addStageDialog, int i) {
        this.mode = i;
        this.dialog = addStageDialog;
    }

    @Override
    public final void afterTextChanged(Editable editable) {
        // The limit runs before the count refresh, so the count is read after any trimming. Both
        // branches are the same, so the mode passed in has no effect.
        switch (this.mode) {
            case 0:
                AddStageDialog addStageDialog = this.dialog;
                addStageDialog.trimInputToLimit(addStageDialog);
                addStageDialog.updateCharCount();
                return;
            default:
                AddStageDialog addStageDialog2 = this.dialog;
                addStageDialog2.trimInputToLimit(addStageDialog2);
                addStageDialog2.updateCharCount();
                return;
        }
    }

    @Override
    public final void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {
        // There is nothing to do before a change. All work waits for afterTextChanged.
        switch (this.mode) {
            case 0:
                return;
            default:
                return;
        }
    }

    @Override
    public final void onTextChanged(CharSequence charSequence, int i, int i2, int i3) {
        switch (this.mode) {
            case 0:
                return;
            default:
                return;
        }
    }
}
