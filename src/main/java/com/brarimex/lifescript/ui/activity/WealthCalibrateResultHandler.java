/*
 * Handles a failed request for WealthCalibrateActivity. Both classId branches dismiss the loading
 * dialog, toast the message, and redirect to login on code 401. Only id 0 also closes the screen
 * when the code is anything other than 401.
 */
package com.brarimex.lifescript.ui.activity;

import app.media.LoginRedirector;
import common.ToastUtil;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class WealthCalibrateResultHandler implements Function2 {
    public final int classId;

    public final WealthCalibrateActivity activity;

    public WealthCalibrateResultHandler(WealthCalibrateActivity wealthCalibrateActivity, int i) {
        this.classId = i;
        this.activity = wealthCalibrateActivity;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object code, Object msg) {
        WealthCalibrateActivity wealthCalibrateActivity = this.activity;
        // A null code throws NullPointerException here, before either branch runs.
        int intValue = (Integer) code;
        String str = (String) msg;
        // A null message becomes an empty string before it reaches the toast.
        String message = str == null ? "" : str;
        switch (this.classId) {
            case 0:
                WealthCalibrateActivity.Companion companion = WealthCalibrateActivity.Companion;
                wealthCalibrateActivity.getLoadingDialog().dismiss();
                ToastUtil.show(message, true);
                // For example, id 0 with code 500 shows the toast and finishes, while code 401
                // goes to login and leaves the activity open.
                if (intValue == 401) {
                    LoginRedirector.toLogin(wealthCalibrateActivity);
                } else {
                    wealthCalibrateActivity.finish();
                }
                return Unit.INSTANCE;
            default:
                WealthCalibrateActivity.Companion companion2 = WealthCalibrateActivity.Companion;
                wealthCalibrateActivity.getLoadingDialog().dismiss();
                ToastUtil.show(message, true);
                // Any id other than 0 never finishes the activity, whatever the code.
                if (intValue == 401) {
                    LoginRedirector.toLogin(wealthCalibrateActivity);
                }
                return Unit.INSTANCE;
        }
    }
}
