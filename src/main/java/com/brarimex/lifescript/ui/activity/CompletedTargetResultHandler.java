/*
 * Handles a failed request for CompletedTargetActivity. Both classId branches dismiss the loading
 * dialog, toast the message, and redirect to login on code 401.
 */
package com.brarimex.lifescript.ui.activity;

import app.media.LoginRedirector;
import common.ToastUtil;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class CompletedTargetResultHandler implements Function2 {
    public final int classId;

    public final CompletedTargetActivity activity;

    public CompletedTargetResultHandler(CompletedTargetActivity completedTargetActivity, int i) {
        this.classId = i;
        this.activity = completedTargetActivity;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object code, Object msg) {
        CompletedTargetActivity completedTargetActivity = this.activity;
        // Both arguments are cast before the switch, so a null code throws for either id. For
        // example, code 500 only dismisses the dialog and shows the toast.
        int intValue = (Integer) code;
        String message = (String) msg;
        switch (this.classId) {
            case 0:
                completedTargetActivity.getLoadingDialog().dismiss();
                ToastUtil.show(message, false);
                if (intValue == 401) {
                    LoginRedirector.INSTANCE.toLogin(completedTargetActivity);
                }
                return Unit.INSTANCE;
            default:
                completedTargetActivity.getLoadingDialog().dismiss();
                ToastUtil.show(message, false);
                if (intValue == 401) {
                    LoginRedirector.INSTANCE.toLogin(completedTargetActivity);
                }
                return Unit.INSTANCE;
        }
    }
}
