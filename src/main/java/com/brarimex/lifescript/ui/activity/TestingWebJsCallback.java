/*
 * One-method callback tied to a TestingWebActivity, which supplies the context for the toast.
 */
package com.brarimex.lifescript.ui.activity;

import android.webkit.ValueCallback;
import android.widget.Toast;

/**
 * Shows a toast with the value returned by evaluated JavaScript.
 */
public final class TestingWebJsCallback implements ValueCallback {
    public final TestingWebActivity activity;

    public TestingWebJsCallback(TestingWebActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onReceiveValue(Object result) {
        TestingWebActivity.Companion companion = TestingWebActivity.Companion;
        // String concatenation turns a null result into the text null.
        Toast.makeText(activity, "JS\u8fd4\u56de: " + result, Toast.LENGTH_SHORT).show();
    }
}
