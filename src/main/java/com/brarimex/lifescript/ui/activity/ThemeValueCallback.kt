/*
 * Logs the string a WebView hands back, together with the dark flag this callback was created
 * with; the result is not used otherwise.
 */
package com.brarimex.lifescript.ui.activity

import android.webkit.ValueCallback

class ThemeValueCallback(private val activity: CommonWebViewActivity, private val isDark: Boolean) : ValueCallback<String> {
    override fun onReceiveValue(result: String?) {
        activity.logger.d("setH5Theme(), isDark:" + isDark + ", result:" + result)
    }
}
