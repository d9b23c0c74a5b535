/*
 * Exposes two methods that JavaScript can call once this object is registered on a WebView: one
 * shows a short toast, and the other fetches coach data and returns it with the Android release.
 * Both run on the calling bridge thread, so any UI work is posted to the activity.
 */
package com.brarimex.lifescript.ui.activity

import android.content.Context
import android.os.Build
import android.util.Log
import android.webkit.JavascriptInterface
import android.widget.Toast
import com.brarimex.uikit.ext.isMainThread
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking

class AndroidBridge(
    val activity: TestingWebActivity, val context: Context
) {
    @JavascriptInterface
    fun showToast(msg: String) {
        // The calling thread is logged because JavascriptInterface methods are called on a WebView
        // background thread, not the main thread.
        Log.d("TestingWebActivity", "showToast(), thread=${Thread.currentThread()}, isMainThread=${isMainThread()}")
        Toast.makeText(context, msg, Toast.LENGTH_SHORT).show()
    }

    @JavascriptInterface
    fun getDeviceInfo(): String {
        // The dialog is shown through runOnUiThread because this method is not running on the main
        // thread.
        activity.runOnUiThread { activity.loadingDialog.show() }
        // Blocks the calling bridge thread until the coach data has been fetched
        val coach = try {
            runBlocking(Dispatchers.IO) { CoachFetchCoroutine(activity).invokeSuspend() }
        } finally {
            // The finally block dismisses the dialog even when the fetch throws; the exception
            // then propagates out of this method.
            activity.runOnUiThread { activity.loadingDialog.dismiss() }
        }
        Log.i("TestingWebActivity", "getDeviceInfo(), result: $coach")
        // The result is the release line followed by the coach's string form, for example "Android
        // 13" on one line and the coach text on the next.
        return buildString {
            append("Android ${Build.VERSION.RELEASE}\n")
            append(coach)
        }
    }
}
