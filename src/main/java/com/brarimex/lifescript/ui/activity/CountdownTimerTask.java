/*
 * Drives three kinds of countdown through one CountDownTimer subclass: a repeating two-second loop
 * for the target editor, a 60-second resend wait on the login and new-phone screens, and a
 * caller-sized countdown pushed to a VIP dialog or the home fragment. The mode picks which cast is
 * applied to target in onTick and onFinish, so mode and target type must agree or the cast throws
 * ClassCastException. Starting and cancelling an instance is left to its owner.
 */
package com.brarimex.lifescript.ui.activity;

import android.os.CountDownTimer;
import android.view.View;
import android.widget.TextView;

import com.brarimex.lifescript.R;
import com.brarimex.lifescript.databinding.ActivityLoginRegisterBinding;
import com.brarimex.lifescript.databinding.ActivityNewPhoneNumberBinding;
import com.brarimex.lifescript.ui.dialog.VipCountdownDialog;
import com.brarimex.lifescript.ui.fragment.HomeFragment;
import com.brarimex.uikit.base.BaseActivity;

/**
 * Countdown timer shared by several screens; {@code mode} selects the target
 * that is updated on each tick and when the countdown ends.
 */
public final class CountdownTimerTask extends CountDownTimer {
    public final int mode;
    public final Object target;

    /**
     * Ticks every second for the given duration; it accepts any View.OnCreateContextMenuListener,
     * which both Dialog and Fragment implement, so the dialog and fragment targets of modes 3 and
     * 4 can be passed here.
     */
    public CountdownTimerTask(long millisInFuture, View.OnCreateContextMenuListener listener, int mode) {
        super(millisInFuture, 1000L);
        this.mode = mode;
        this.target = listener;
    }

    /**
     * Fixed 60-second wait with one-second ticks; mode 1 expects a LoginRegisterActivity and mode
     * 2 a NewPhoneNumberActivity.
     */
    public CountdownTimerTask(BaseActivity activity, int mode) {
        super(60000L, 1000L);
        this.mode = mode;
        this.target = activity;
    }

    /**
     * Interval equals duration, so onTick has nothing to show and the work happens in onFinish,
     * which calls start() again while the activity is alive, repeating every two seconds until
     * destroyed is set.
     */
    public CountdownTimerTask(EditTargetActivity activity) {
        super(2000L, 2000L);
        this.mode = 0;
        this.target = activity;
    }

    private void skipTick(long millisUntilFinished) {}

    @Override
    public final void onFinish() {
        switch (mode) {
            case 0: {
                EditTargetActivity activity = (EditTargetActivity) target;
                
                if (!activity.destroyed) {
                    start();
                }
                break;
            }
            case 1: {
                LoginRegisterActivity activity = (LoginRegisterActivity) target;
                
                // Restores the obtain-code button once the wait ends: it is enabled again and its
                // original label replaces the seconds text.
                LoginRegisterCompanion companion = LoginRegisterActivity.Companion;
                ((ActivityLoginRegisterBinding) activity.getBinding()).tvObtainVerifyCode.setEnabled(true);
                ((ActivityLoginRegisterBinding) activity.getBinding()).tvObtainVerifyCode.setText(R.string.obtain_verify_code);
                break;
            }
            case 2: {
                NewPhoneNumberActivity activity = (NewPhoneNumberActivity) target;
                
                ActivityMarkerFoxtrot companion = NewPhoneNumberActivity.Companion;
                ((ActivityNewPhoneNumberBinding) activity.getBinding()).tvObtainVerifyCode.setEnabled(true);
                ((ActivityNewPhoneNumberBinding) activity.getBinding()).tvObtainVerifyCode.setText(R.string.obtain_verify_code);
                break;
            }
            case 3: {
                VipCountdownDialog dialog = (VipCountdownDialog) target;
                
                // onTick only receives positive remaining time, so the zero display is driven from
                // here.
                dialog.updateCountdownDisplay(0L);
                break;
            }
            case 4: {
                HomeFragment fragment = (HomeFragment) target;
                
                fragment.updateHomeCountdownDisplay(0L);
                break;
            }
            // Mode 5 (PictureSelector's CaptureButton timer) is library-internal and not built here.
            default: {
                break;
            }
        }
    }

    @Override
    public final void onTick(long millisUntilFinished) {
        switch (mode) {
            case 0:
                break;
            case 1: {
                LoginRegisterActivity activity = (LoginRegisterActivity) target;
                
                LoginRegisterCompanion companion = LoginRegisterActivity.Companion;
                TextView textView = ((ActivityLoginRegisterBinding) activity.getBinding()).tvObtainVerifyCode;
                // Integer division truncates: 45,600 ms left shows 45 seconds, and a last tick
                // under one second can show 0 until onFinish restores the label.
                textView.setText(activity.getString(R.string.n_second_retry, Long.valueOf(millisUntilFinished / 1000)));
                break;
            }
            case 2: {
                NewPhoneNumberActivity activity = (NewPhoneNumberActivity) target;
                
                // Same truncation as the login screen, e.g. 59,990 ms gives 59.
                long secs = millisUntilFinished / 1000;
                ActivityMarkerFoxtrot companion = NewPhoneNumberActivity.Companion;
                TextView textView = ((ActivityNewPhoneNumberBinding) activity.getBinding()).tvObtainVerifyCode;
                textView.setText(activity.getString(R.string.n_second_retry, Long.valueOf(secs)));
                break;
            }
            case 3: {
                VipCountdownDialog dialog = (VipCountdownDialog) target;
                
                dialog.updateCountdownDisplay(millisUntilFinished);
                break;
            }
            case 4: {
                HomeFragment fragment = (HomeFragment) target;
                
                fragment.updateHomeCountdownDisplay(millisUntilFinished);
                break;
            }
            default: {
                break;
            }
        }
    }

}
