/*
 * Kotlin no-argument function that shows the WealthCalibrateActivity's loading dialog. Both
 * branches on mode do the same, so every mode behaves alike.
 */
package com.brarimex.lifescript.ui.activity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class WealthCalibrateLoadingAction implements Function0 {
    public final WealthCalibrateActivity activity;
    public final int mode;

    public WealthCalibrateLoadingAction(WealthCalibrateActivity activity, int mode) {
        this.activity = activity;
        this.mode = mode;
    }

    @Override
    public final Object invoke() {
        if (mode == 0) {
            WealthCalibrateActivity.Companion companion = WealthCalibrateActivity.Companion;
            activity.getLoadingDialog().show();
        } else {
            WealthCalibrateActivity.Companion companion = WealthCalibrateActivity.Companion;
            activity.getLoadingDialog().show();
        }
        // Unit.INSTANCE fills Function0's Object return for Kotlin callers.
        return Unit.INSTANCE;
    }
}
