/*
 * Groups the login and register screen's callbacks into one Kotlin no-argument function, picked by
 * mode, each acting on the held activity and returning Unit. The two document modes open
 * CommonWebViewActivity with a title and URL passed in the params_title and params_web_url extras.
 * Mode 1 closes the loading dialog and restarts the verification-code countdown.
 */
package com.brarimex.lifescript.ui.activity;

import android.content.Intent;
import android.os.CountDownTimer;

import com.brarimex.lifescript.R;
import com.brarimex.lifescript.databinding.ActivityLoginRegisterBinding;

import app.media.CommonUtils;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Handles LoginRegister activity callback actions.
 * mode 0 = open user protocol, 1 = start countdown, 2 = open privacy policy,
 * otherwise show loading.
 */
public final class LoginRegisterAction implements Function0 {
    public final LoginRegisterActivity activity;
    public final int mode;

    public LoginRegisterAction(LoginRegisterActivity activity, int mode) {
        this.activity = activity;
        this.mode = mode;
    }

    @Override
    public final Object invoke() {
        switch (mode) {
            case 0:
                LoginRegisterCompanion companion = LoginRegisterActivity.Companion;
                Intent intent = new Intent(activity, CommonWebViewActivity.class);
                intent.putExtra("params_title", activity.getString(R.string.life_script_user_protocol));
                intent.putExtra("params_web_url", CommonUtils.getAgreementUrl());
                activity.startActivity(intent);
                return Unit.INSTANCE;
            case 1:
                LoginRegisterCompanion companion2 = LoginRegisterActivity.Companion;
                activity.getLoadingDialog().dismiss();
                ActivityLoginRegisterBinding binding = (ActivityLoginRegisterBinding) activity.getBinding();
                // Disabling the obtain-code button blocks repeated taps from this point.
                binding.tvObtainVerifyCode.setEnabled(false);
                CountDownTimer cdTimer = activity.countDownTimer;
                // Any running timer is cancelled before being replaced, so two countdowns never
                // drive the screen at once.
                if (cdTimer != null) cdTimer.cancel();
                // CountDownTimer.start returns the timer itself, so the stored field is the one
                // now running.
                activity.countDownTimer = new CountdownTimerTask(activity, 1).start();
                return Unit.INSTANCE;
            case 2:
                LoginRegisterCompanion companion3 = LoginRegisterActivity.Companion;
                Intent intent2 = new Intent(activity, CommonWebViewActivity.class);
                intent2.putExtra("params_title", activity.getString(R.string.life_script_privacy_policy));
                intent2.putExtra("params_web_url", CommonUtils.getPrivacyUrl());
                activity.startActivity(intent2);
                return Unit.INSTANCE;
            case 3:
                LoginRegisterCompanion companion4 = LoginRegisterActivity.Companion;
                // Modes 3 and 4 behave the same: both only show the loading dialog.
                activity.getLoadingDialog().show();
                return Unit.INSTANCE;
            default: // case 4
                LoginRegisterCompanion companion5 = LoginRegisterActivity.Companion;
                activity.getLoadingDialog().show();
                return Unit.INSTANCE;
        }
    }
}
