/*
 * Saves the typed draft goal name only after typing pauses for 500 ms. Each edit drops the pending
 * save and schedules a fresh one on the main thread, so typing a, ab, abc within 500 ms saves only
 * abc.
 */
package com.brarimex.lifescript.ui.activity;

import android.os.Handler;
import android.os.Looper;
import android.text.Editable;
import android.text.TextWatcher;

public final class DebouncedTextWatcher implements TextWatcher {
    public final Handler handler = new Handler(Looper.getMainLooper());
    public DelayedTextAction pendingSave;

    @Override
    public final void beforeTextChanged(CharSequence s, int start, int count, int after) {}

    @Override
    public final void onTextChanged(CharSequence s, int start, int before, int count) {}

    @Override
    public final void afterTextChanged(Editable s) {
        // A null Editable is saved as an empty string.
        String text = s != null ? s.toString() : "";
        DelayedTextAction pending = pendingSave;
        if (pending != null) {
            handler.removeCallbacks(pending);
        }
        pendingSave = new DelayedTextAction(text, 0);
        handler.postDelayed(pendingSave, 500L);
    }
}
