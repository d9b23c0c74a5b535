/*
 * Turns an error code and message from UserInfoTargetActivity's requests into UI feedback,
 * choosing the reaction by mode. Both arguments arrive as Object and are cast to Integer and
 * String, so a null code throws on unboxing.
 */
package com.brarimex.lifescript.ui.activity;

import com.brarimex.lifescript.R;
import com.brarimex.lifescript.databinding.ActivityUserinfoTargetBinding;

import app.media.LoginRedirector;
import app.media.MediaHelper;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class UserInfoTargetErrorCallback implements Function2 {
    public final int mode;
    public final UserInfoTargetActivity activity;

    public UserInfoTargetErrorCallback(UserInfoTargetActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final Object invoke(Object codeValue, Object msgValue) {
        switch (mode) {
            case 0: {
                int code = (Integer) codeValue;
                UserInfoTargetActivity activity = this.activity;
                String msg = (String) msgValue;
                
                UserInfoTargetActivityCompanion companion = UserInfoTargetActivity.Companion;
                // Mode 0 closes the loading dialog and re-enables the target field and assess
                // button before branching, so each outcome leaves the form usable.
                activity.getLoadingDialog().dismiss();
                ActivityUserinfoTargetBinding binding = (ActivityUserinfoTargetBinding) activity.getBinding();
                binding.edtTarget.setEnabled(true);
                binding.tvAssess.setEnabled(true);
                if (code == 401) {
                    // A 401 code redirects to login and shows no message.
                    LoginRedirector.toLogin(activity);
                } else if (code == 1009003001) {
                    String noMore = activity.getString(R.string.we_cannot_add_any_more_targets);
                    activity.showError(R.mipmap.ic_assess_edit_frequent, msg, noMore, false, null);
                } else if (code == 1009003002) {
                    activity.showError(R.mipmap.ic_assess_wait_days, msg, null, true, null);
                } else if (code == 1009003003) {
                    activity.showError(R.mipmap.ic_assess_no_more_goal, msg, null, false, com.brarimex.uikit.R.dimen.dp_200);
                } else {
                    MediaHelper.showToast2(msg, false);
                }
                return Unit.INSTANCE;
            }
            case 1: {
                int code = (Integer) codeValue;
                UserInfoTargetActivity activity = this.activity;
                String msg = (String) msgValue;
                
                UserInfoTargetActivityCompanion companion = UserInfoTargetActivity.Companion;
                activity.getLoadingDialog().dismiss();
                // Mode 1 toasts first, with true as the second argument, and then redirects on
                // 401, so the message shows even when the user is sent to login.
                MediaHelper.showToast2(msg, true);
                if (code == 401) {
                    LoginRedirector.toLogin(activity);
                }
                return Unit.INSTANCE;
            }
            default: {
                int code = (Integer) codeValue;
                UserInfoTargetActivity activity = this.activity;
                String msg = (String) msgValue;
                
                UserInfoTargetActivityCompanion companion = UserInfoTargetActivity.Companion;
                // Other modes react only to 401; every other error passes silently and the loading
                // dialog is left as it is.
                if (code == 401) {
                    LoginRedirector.toLogin(activity);
                }
                return Unit.INSTANCE;
            }
        }
    }
}
