/*
 * Runnable holding one string fixed at construction; DebouncedTextWatcher posts it with mode 0
 * after a 500 ms pause.
 */
package com.brarimex.lifescript.ui.activity;

import com.brarimex.data.cache.UserCache;

import common.ToastUtil;

public final class DelayedTextAction implements Runnable {
    public final String text;
    public final int mode; // 0 = save draft goal name, otherwise show as message

    public DelayedTextAction(String text, int mode) {
        this.text = text;
        this.mode = mode;
    }

    @Override
    public final void run() {
        if (mode == 0) {
            UserCache.INSTANCE.saveDraftGoalName(text);
        } else {
            ToastUtil.showText(text, false);
        }
    }
}
