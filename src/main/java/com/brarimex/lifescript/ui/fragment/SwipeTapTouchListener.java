/*
 * Touch listener that hides the RecordingFragment's overlay on either a drag or a quick tap.
 * ACTION_DOWN records the raw position and time and returns false. A move more than 10 px from the
 * down point, or a lift within 500 ms that moved less than 10 px on both axes, calls
 * hideRecordingOverlay and consumes the event.
 */
package com.brarimex.lifescript.ui.fragment;

import android.view.MotionEvent;
import android.view.View;

public final class SwipeTapTouchListener implements View.OnTouchListener {
    /**
     * These three fields are set only on ACTION_DOWN and stay zero until the first down arrives.
     */
    public long downTime;
    public float downX;
    public float downY;
    public final RecordingFragment fragment;

    public SwipeTapTouchListener(RecordingFragment recordingFragment) {
        this.fragment = recordingFragment;
    }

    @Override // android.view.View.OnTouchListener
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        boolean handled;
        // A null event gives a null action, which falls through every check and returns false.
        Integer action = motionEvent != null ? Integer.valueOf(motionEvent.getAction()) : null;
        if (action == null || action.intValue() != 0) {
            RecordingFragment recordingFragment = this.fragment;
            if (action != null && action.intValue() == 2) {
                float deltaX = Math.abs(motionEvent.getRawX() - this.downX);
                float deltaY = Math.abs(motionEvent.getRawY() - this.downY);
                // Either axis alone can trigger: dx 12 with dy 0 counts as a drag.
                if (deltaX > 10.0f || deltaY > 10.0f) {
                    recordingFragment.hideRecordingOverlay();
                    handled = true;
                } else {
                    handled = false;
                }
            } else if (action != null && action.intValue() == 1) {
                long elapsed = System.currentTimeMillis() - this.downTime;
                float deltaX2 = Math.abs(motionEvent.getRawX() - this.downX);
                float deltaY2 = Math.abs(motionEvent.getRawY() - this.downY);
                // A gesture can be neither tap nor drag: a lift after 300 ms with dx exactly 10
                // fails the strict < 10 test, and a move of 10 px was not > 10.
                if (elapsed < 500 && deltaX2 < 10.0f && deltaY2 < 10.0f) {
                    recordingFragment.hideRecordingOverlay();
                    handled = true;
                } else {
                    handled = false;
                }
            } else {
                handled = false;
            }
            return handled;
        }
        this.downTime = System.currentTimeMillis();
        this.downX = motionEvent.getRawX();
        this.downY = motionEvent.getRawY();
        return false;
    }
}
