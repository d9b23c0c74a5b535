/*
 * JavaScript bridge whose close() method, callable from page script, dismisses the owning
 * WebBottomFragment.
 */
package com.brarimex.lifescript.ui.fragment;

import android.webkit.JavascriptInterface;

public final class WebBottomBridge {
    public final WebBottomFragment fragment;

    public WebBottomBridge(WebBottomFragment fragment) {
        this.fragment = fragment;
    }

    @JavascriptInterface
    public final void close() {
        this.fragment.dismiss();
    }
}
