/*
 * Kotlin two-argument callback whose behavior is picked by classId. The first three branches
 * handle a failed request result, an Integer code plus a String message, for a chat, user-info or
 * target-detail screen. The last branch sets an hour or minute value on a time-edit dialog. Each
 * branch casts target to its own type, so a classId paired with the wrong target throws
 * ClassCastException. Every branch returns Unit.INSTANCE.
 */
package com.brarimex.lifescript.ui.activity;

import android.content.Intent;
import android.view.View;

import com.brarimex.data.network.log.UserActionLogger;
import com.brarimex.lifescript.ui.dialog.ActionEditDialog;

import app.media.LoginRedirector;
import app.media.TextViewUtils;
import common.ToastUtil;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ActivityResultHandler implements Function2 {
    public final int classId;

    public final boolean flag;

    public final Object target;

    public ActivityResultHandler(boolean flag, Object target, int i) {
        this.classId = i;
        this.flag = flag;
        this.target = target;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object first, Object second) {
        Object target = this.target;
        boolean flag = this.flag;
        int i = this.classId;
        // The first argument is unboxed for every branch, so a null throws NullPointerException;
        // in the dialog branch it is the hours value.
        int code = (Integer) first;
        switch (i) {
            case 0: {
                String message = (String) second;
                AIChatActivity aIChatActivity = (AIChatActivity) target;
                if (flag) {
                    aIChatActivity.getLoadingDialog().dismiss();
                }
                // When skipAIChatLoad is set, the skip is only logged to the activity logger and
                // UserActionLogger, with no toast or navigation.
                if (aIChatActivity.skipAIChatLoad) {
                    aIChatActivity.getLogger().d("fetchLatestFromServer(), 跳过电话绑定检查，来自录音标签跳转");
                    UserActionLogger.INSTANCE.log("跳过电话绑定检查，来自录音标签跳转");
                } else {
                    ToastUtil.show(message, false);
                    // Code -999 opens NewPhoneNumberActivity through activityLauncher with login
                    // type 1 and source "ai_chat". Code 401 goes to login. Any other code, such as
                    // 500, only shows the toast.
                    if (code != -999) {
                        if (code == 401) {
                            LoginRedirector.INSTANCE.toLogin(aIChatActivity);
                        }
                    } else {
                        Intent intent = new Intent(aIChatActivity, (Class<?>) NewPhoneNumberActivity.class);
                        intent.putExtra("key_login_type", 1);
                        intent.putExtra("key_from", "ai_chat");
                        aIChatActivity.activityLauncher.launch(intent);
                    }
                }
                return Unit.INSTANCE;
            }
            case 1: {
                String message = (String) second;
                // With flag false this branch does nothing, not even dismissing the loading
                // dialog.
                if (flag) {
                    EditUserInfoActivity editUserInfoActivity = (EditUserInfoActivity) target;
                    editUserInfoActivity.getLoadingDialog().dismiss();
                    ToastUtil.show(message, true);
                    if (code == 401) {
                        LoginRedirector.INSTANCE.toLogin(editUserInfoActivity);
                    }
                }
                return Unit.INSTANCE;
            }
            case 2: {
                String message = (String) second;
                TargetDetailActivity targetDetailActivity = (TargetDetailActivity) target;
                if (flag) {
                    targetDetailActivity.getLoadingDialog().dismiss();
                }
                // The loading view is hidden whatever the flag; the toast and the 401 redirect
                // still depend on flag.
                View view = targetDetailActivity.getLoadingView();
                if (view != null) {
                    TextViewUtils.hide(view);
                }
                if (flag) {
                    ToastUtil.show(message, true);
                    if (code == 401) {
                        LoginRedirector.INSTANCE.toLogin(targetDetailActivity);
                    }
                }
                return Unit.INSTANCE;
            }
            default: {
                int minutes = (Integer) second;
                ActionEditDialog actionEditDialog = (ActionEditDialog) target;
                // Flag true takes hours from the first argument, and flag false takes minutes from
                // the second; for example, flag true with (3, 15) sets hours to 3 and ignores 15.
                if (flag) {
                    actionEditDialog.hours = code;
                } else {
                    actionEditDialog.minutes = minutes;
                }
                actionEditDialog.refreshTimeLabels();
                return Unit.INSTANCE;
            }
        }
    }
}
