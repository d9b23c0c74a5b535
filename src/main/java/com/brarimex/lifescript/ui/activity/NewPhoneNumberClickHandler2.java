/*
 * Runs the actions of the new-phone-number screen as no-argument callbacks, each returning Unit.
 * Depending on mode it opens the user agreement or privacy policy in the in-app web view, shows
 * the loading dialog, or closes that dialog, disables the obtain-code button and starts the
 * 60-second resend countdown. The countdown is kept in the activity's countDownTimer field, and
 * CountdownTimerTask mode 2 later enables the button again.
 */
package com.brarimex.lifescript.ui.activity;

import android.content.Intent;
import android.os.CountDownTimer;

import com.brarimex.lifescript.R;
import com.brarimex.lifescript.databinding.ActivityNewPhoneNumberBinding;

import app.media.CommonUtils;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class NewPhoneNumberClickHandler2 implements Function0 {
    /**
     * Modes 0 and 6 open the agreement, 5 and 7 the privacy policy, 3 starts the countdown, and 1,
     * 2, 4 and every other value show the loading dialog.
     */
    public final int mode;
    public final NewPhoneNumberActivity activity;

    public NewPhoneNumberClickHandler2(NewPhoneNumberActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final Object invoke() {
        switch (mode) {
            case 0: {
                NewPhoneNumberActivity activity = this.activity;
                
                NewPhoneNumberActivity.Companion companion = NewPhoneNumberActivity.Companion;
                // Title and address travel as string extras; CommonWebViewActivity has to read the
                // same two keys, so renaming one side breaks the page.
                Intent intent = new Intent(activity, CommonWebViewActivity.class);
                intent.putExtra("params_title", activity.getString(R.string.life_script_user_protocol));
                intent.putExtra("params_web_url", CommonUtils.getAgreementUrl());
                activity.startActivity(intent);
                return Unit.INSTANCE;
            }
            case 1: {
                NewPhoneNumberActivity activity = this.activity;
                
                NewPhoneNumberActivity.Companion companion = NewPhoneNumberActivity.Companion;
                // Only shows the dialog; closing it is left to the code that handles the request's
                // outcome, such as mode 3 here.
                activity.getLoadingDialog().show();
                return Unit.INSTANCE;
            }
            case 2: {
                NewPhoneNumberActivity activity = this.activity;
                
                NewPhoneNumberActivity.Companion companion = NewPhoneNumberActivity.Companion;
                activity.getLoadingDialog().show();
                return Unit.INSTANCE;
            }
            case 3: {
                NewPhoneNumberActivity activity = this.activity;
                
                NewPhoneNumberActivity.Companion companion = NewPhoneNumberActivity.Companion;
                // Closes the loading dialog, then disables the obtain-code button so it cannot be
                // tapped during the wait; the mode 2 timer's onFinish enables it again.
                activity.getLoadingDialog().dismiss();
                ((ActivityNewPhoneNumberBinding) activity.getBinding()).tvObtainVerifyCode.setEnabled(false);
                CountDownTimer countDownTimer = activity.countDownTimer;
                // Cancels any timer still running from an earlier send; without this, two timers
                // would write to the same label and the older one's finish would enable the button
                // before the new wait ends.
                if (countDownTimer != null) {
                    countDownTimer.cancel();
                }
                // start() returns the timer itself, so the field holds the running countdown that
                // a later call can cancel.
                activity.countDownTimer = new CountdownTimerTask(activity, 2).start();
                return Unit.INSTANCE;
            }
            case 4: {
                NewPhoneNumberActivity activity = this.activity;
                
                NewPhoneNumberActivity.Companion companion = NewPhoneNumberActivity.Companion;
                activity.getLoadingDialog().show();
                return Unit.INSTANCE;
            }
            case 5: {
                NewPhoneNumberActivity activity = this.activity;
                
                NewPhoneNumberActivity.Companion companion = NewPhoneNumberActivity.Companion;
                Intent intent = new Intent(activity, CommonWebViewActivity.class);
                intent.putExtra("params_title", activity.getString(R.string.life_script_privacy_policy));
                intent.putExtra("params_web_url", CommonUtils.getPrivacyUrl());
                activity.startActivity(intent);
                return Unit.INSTANCE;
            }
            case 6: {
                NewPhoneNumberActivity activity = this.activity;
                
                NewPhoneNumberActivity.Companion companion = NewPhoneNumberActivity.Companion;
                Intent intent = new Intent(activity, CommonWebViewActivity.class);
                intent.putExtra("params_title", activity.getString(R.string.life_script_user_protocol));
                intent.putExtra("params_web_url", CommonUtils.getAgreementUrl());
                activity.startActivity(intent);
                return Unit.INSTANCE;
            }
            case 7: {
                NewPhoneNumberActivity activity = this.activity;
                
                NewPhoneNumberActivity.Companion companion = NewPhoneNumberActivity.Companion;
                Intent intent = new Intent(activity, CommonWebViewActivity.class);
                intent.putExtra("params_title", activity.getString(R.string.life_script_privacy_policy));
                intent.putExtra("params_web_url", CommonUtils.getPrivacyUrl());
                activity.startActivity(intent);
                return Unit.INSTANCE;
            }
            default: {
                NewPhoneNumberActivity activity = this.activity;
                
                NewPhoneNumberActivity.Companion companion = NewPhoneNumberActivity.Companion;
                activity.getLoadingDialog().show();
                return Unit.INSTANCE;
            }
        }
    }
}
