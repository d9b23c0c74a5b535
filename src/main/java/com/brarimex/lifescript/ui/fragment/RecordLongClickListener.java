/*
 * Long-click listener for a RecordingFragment, chosen by mode. Every branch returns true, so the
 * long press is consumed and no click follows it. Mode 0 disables the recording UI and shows a
 * toast asking the user to long-press the record icon. Other modes log the press, vibrate, and
 * shrink the binding's b button to 0.9x over 100 ms, after which a mode-0 ButtonPulseAnimator
 * restores full size.
 */
package com.brarimex.lifescript.ui.fragment;

import android.view.View;

import androidx.appcompat.widget.AppCompatButton;

import com.brarimex.data.network.log.UserActionLogger;
import com.brarimex.lifescript.databinding.FragmentRecordingBinding;

import app.media.MediaHelper;

public final class RecordLongClickListener implements View.OnLongClickListener {
    public final int mode;
    public final RecordingFragment fragment;

    public RecordLongClickListener(RecordingFragment recordingFragment, int mode) {
        this.mode = mode;
        this.fragment = recordingFragment;
    }

    @Override // android.view.View.OnLongClickListener
    public final boolean onLongClick(View view) {
        boolean consumed;
        boolean handled;
        switch (this.mode) {
            case 0:
                RecordingFragment recordingFragment = this.fragment;
                recordingFragment.disableRecordingUi();
                MediaHelper.showToast2("长按录音图标开始录音", false);
                consumed = true;
                handled = consumed;
                break;
            default:
                RecordingFragment recordingFragment2 = this.fragment;
                UserActionLogger.INSTANCE.log("长按底部卡片录音图标");
                recordingFragment2.vibrate();
                AppCompatButton appCompatButton = ((FragmentRecordingBinding) recordingFragment2.getBinding()).b;
                // The end action returns the button to 1.0x in 100 ms, so the press shows as a
                // quick 0.9x dip and back.
                appCompatButton.animate().scaleX(0.9f).scaleY(0.9f).setDuration(100L).withEndAction(new ButtonPulseAnimator(appCompatButton, 0)).start();
                consumed = true;
                handled = consumed;
                break;
        }
        return handled;
    }
}
