/*
 * Reacts to focus changes: modes 0 and 1 save the edited target of their screen when its field
 * loses focus, and any other mode hides the keyboard once every field in a group has lost focus.
 */
package com.brarimex.lifescript.ui.activity;

import android.view.View;
import android.widget.EditText;

import com.google.android.material.internal.ViewUtils;

public final class FocusChangeListener implements View.OnFocusChangeListener {
    public final int mode;
    public final Object target;

    /**
     * The type of target must match mode: the matching activity for 0 or 1, an EditText array
     * otherwise, or the cast fails.
     */
    public FocusChangeListener(Object target, int mode) {
        this.mode = mode;
        this.target = target;
    }

    @Override
    public final void onFocusChange(View v, boolean hasFocus) {
        switch (mode) {
            case 0: {
                EditTargetActivity activity = (EditTargetActivity) target;
                
                EditTargetActivity.Companion companion = EditTargetActivity.Companion;
                // Runs on each loss of focus, not on gain, so leaving the field repeatedly commits
                // each time.
                if (!hasFocus) {
                    activity.commitTarget();
                }
                break;
            }
            case 1: {
                UserInfoTargetActivity activity = (UserInfoTargetActivity) target;
                
                UserInfoTargetActivityCompanion companion = UserInfoTargetActivity.Companion;
                if (!hasFocus) {
                    activity.commitTarget();
                }
                break;
            }
            default: {
                // In this mode, target must be an EditText array; as DateSelector's auto-hide:
                // the keyboard hides once none of them has focus.
                for (EditText editText : (EditText[]) target) {
                    if (editText.hasFocus()) return;
                }
                ViewUtils.hideKeyboard(v, false);
                break;
            }
        }
    }
}
