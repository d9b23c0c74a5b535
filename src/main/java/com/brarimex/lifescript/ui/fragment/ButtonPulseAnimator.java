/*
 * Runnable that scales an AppCompatButton with its ViewPropertyAnimator, chosen by mode. Mode 1
 * grows the button to 1.3x over 200 ms and then chains a mode-2 instance that shrinks it back to
 * 1.0x over 200 ms. Mode 0 restores 1.0x in 100 ms and is used as the end action after the 0.9x
 * press shrink in RecordLongClickListener.
 */
package com.brarimex.lifescript.ui.fragment;

import androidx.appcompat.widget.AppCompatButton;

public final class ButtonPulseAnimator implements Runnable {
    public final int mode;
    public final AppCompatButton button;

    public ButtonPulseAnimator(AppCompatButton appCompatButton, int mode) {
        this.mode = mode;
        this.button = appCompatButton;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.mode) {
            case 0:
                AppCompatButton appCompatButton = this.button;
                appCompatButton.animate().scaleX(1.0f).scaleY(1.0f).setDuration(100L).start();
                return;
            case 1:
                AppCompatButton appCompatButton2 = this.button;
                // withEndAction runs the mode-2 instance only after the grow ends, so the two
                // phases play one after the other.
                appCompatButton2.animate().scaleX(1.3f).scaleY(1.3f).setDuration(200L).withEndAction(new ButtonPulseAnimator(appCompatButton2, 2)).start();
                return;
            default:
                AppCompatButton appCompatButton3 = this.button;
                appCompatButton3.animate().scaleX(1.0f).scaleY(1.0f).setDuration(200L).start();
                return;
        }
    }
}
