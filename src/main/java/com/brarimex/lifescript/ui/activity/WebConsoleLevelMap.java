/*
 * Lookup table from ConsoleMessage.MessageLevel ordinals to case numbers: ERROR is 1, WARNING 2,
 * DEBUG 3, and every other level stays 0.
 */
package com.brarimex.lifescript.ui.activity;

import android.webkit.ConsoleMessage;

/** Switch indexes for console message levels. */
public abstract class WebConsoleLevelMap {
    public static final int[] $EnumSwitchMapping$0;

    static {
        int[] arr = new int[ConsoleMessage.MessageLevel.values().length];
        try {
            // NoSuchFieldError is caught so a level missing at runtime leaves its slot at 0
            // instead of failing class loading.
            arr[ConsoleMessage.MessageLevel.ERROR.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            arr[ConsoleMessage.MessageLevel.WARNING.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            arr[ConsoleMessage.MessageLevel.DEBUG.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        $EnumSwitchMapping$0 = arr;
    }
}
