/*
 * Handles a failed request from the target editor, given an error code and message, by closing the
 * loading dialog and telling the user what went wrong.
 */
package com.brarimex.lifescript.ui.activity;

import android.util.Log;

import com.brarimex.lifescript.databinding.ActivityEditTargetBinding;

import app.media.LoginRedirector;
import app.media.MediaHelper;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/** Error callback (code, msg) of {@link EditTargetActivity}; mode 0 handles a failed lock. */
public final class EditTargetLockCallback implements Function2<Integer, String, Unit> {
    public final int mode;
    public final EditTargetActivity activity;

    public EditTargetLockCallback(EditTargetActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Unit invoke(Integer codeValue, String msgValue) {
        EditTargetActivity activity = this.activity;
        // Unboxes the code, so a null code throws NullPointerException before any branch runs.
        int code = codeValue;
        String msg = msgValue;
        switch (mode) {
            case 0: {
                // Mode 0 only reports the error: it toasts the server message and logs code and
                // message, leaving the editor's controls as they are.
                activity.getLoadingDialog().dismiss();
                MediaHelper.showToast2(msg, false);
                Log.e("EditTargetActivity", "lockTarget(), 锁定失败, code=" + code + ", msg=" + msg);
                return Unit.INSTANCE;
            }
            default: {
                activity.getLoadingDialog().dismiss();
                ActivityEditTargetBinding binding = (ActivityEditTargetBinding) activity.getBinding();
                // Other modes re-enable the text field and confirm button first, so they are
                // usable again whichever branch follows; a 401 sends the user to login instead of
                // showing the message.
                binding.edtTarget.setEnabled(true);
                binding.tvConfirm.setEnabled(true);
                if (code == 401) {
                    LoginRedirector.INSTANCE.toLogin(activity);
                } else {
                    MediaHelper.showToast2(msg, false);
                }
                return Unit.INSTANCE;
            }
        }
    }
}
