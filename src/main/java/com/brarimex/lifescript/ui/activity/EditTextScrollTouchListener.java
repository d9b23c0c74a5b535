/*
 * Touch listener with three modes chosen by classId. Mode 0 lets a scrollable edit text keep
 * vertical drags from its parent, mode 1 consumes every touch, and any other id does nothing. Mode
 * 0 returns false so the view still gets the event.
 */
package com.brarimex.lifescript.ui.activity;

import android.view.MotionEvent;
import android.view.View;

import androidx.appcompat.widget.AppCompatEditText;


public final class EditTextScrollTouchListener implements View.OnTouchListener {
    public final int classId;

    public EditTextScrollTouchListener(int i) {
        this.classId = i;
    }

    @Override // android.view.View.OnTouchListener
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        switch (this.classId) {
            case 0:
                // A scrollable edit text keeps the drag until the gesture ends
                if (view instanceof AppCompatEditText) {
                    View editText = (AppCompatEditText) view;
                    // The parent is asked not to intercept only when the text can scroll up or
                    // down. On ACTION_UP or ACTION_CANCEL the request is lifted in the same event,
                    // so later gestures reach the parent again.
                    if (editText.canScrollVertically(1) || editText.canScrollVertically(-1)) {
                        editText.getParent().requestDisallowInterceptTouchEvent(true);
                        if (motionEvent.getAction() == MotionEvent.ACTION_UP || motionEvent.getAction() == MotionEvent.ACTION_CANCEL) {
                            editText.getParent().requestDisallowInterceptTouchEvent(false);
                        }
                    }
                }
                return false;
            case 1:
                // Returning true consumes the event, so the view's own touch handling does not
                // run.
                return true;
            default:
                return false;
        }
    }
}
