/*
 * Exposes switchTheme to page JavaScript through WebView; a call only logs the requested dark-mode
 * flag and changes nothing.
 */
package com.brarimex.lifescript.ui.activity;

import android.util.Log;
import android.webkit.JavascriptInterface;

/** WebView JavaScript 接口：switchTheme. */
public final class WebThemeBridge {
    @JavascriptInterface
    public final void switchTheme(boolean isDark) {
        Log.d("CommonWebView", "switchTheme(), isDark:".concat(String.valueOf(isDark)));
    }
}
