package com.brarimex.lifescript.ui.activity;

import android.os.CountDownTimer;

/**
 * Holds the countdown timer and coroutine job of an EditTargetActivity.
 */
public final class EditTargetTimerHolder {
    public final EditTargetActivity activity;
    /**
     * Timer and job both start null until they are assigned.
     */
    public CountDownTimer timer;
    public kotlinx.coroutines.Job job;

    public EditTargetTimerHolder(EditTargetActivity activity) {
        this.activity = activity;
    }
}
