/*
 * Touch listener that closes the RecordingFragment's touch overlays when a press lands outside a
 * FrameLayout's bounds. On ACTION_DOWN (0) it compares the event coordinates with the container's
 * width and height. When the press is outside, it calls removeTouchOverlays, logs the tap and
 * consumes the event.
 */
package com.brarimex.lifescript.ui.fragment;

import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

import com.brarimex.data.network.log.UserActionLogger;

public final class OutsideTouchListener implements View.OnTouchListener {
    public final FrameLayout container;
    public final RecordingFragment fragment;

    public OutsideTouchListener(FrameLayout frameLayout, RecordingFragment recordingFragment) {
        this.container = frameLayout;
        this.fragment = recordingFragment;
    }

    @Override // android.view.View.OnTouchListener
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        int action = motionEvent.getAction();
        boolean handled = false;
        // Only the first press is checked; move and up events are never consumed here.
        if (action == 0) {
            float x = motionEvent.getX();
            float y = motionEvent.getY();
            FrameLayout frameLayout = this.container;
            // The edges count as inside: on a 300-px-wide container, x = 300 does not close the
            // overlays, but x = 300.5 or x = -1 does.
            if (x < 0.0f || x > frameLayout.getWidth() || y < 0.0f || y > frameLayout.getHeight()) {
                RecordingFragment recordingFragment = this.fragment;
                recordingFragment.removeTouchOverlays();
                UserActionLogger.INSTANCE.log("点击按钮外部区域，关闭识别文字按钮");
                handled = true;
            }
        }
        return handled;
    }
}
