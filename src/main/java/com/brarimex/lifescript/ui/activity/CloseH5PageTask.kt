/*
 * Closes the web page activity after setting RESULT_OK with a close_h5_page extra of true, so a
 * caller that started it for a result receives that flag.
 */
package com.brarimex.lifescript.ui.activity

import android.app.Activity
import android.content.Intent

class CloseH5PageTask(private val activity: CommonWebViewActivity) {

    suspend fun run() {
        Intent().apply {
            putExtra("close_h5_page", true)
            activity.setResult(Activity.RESULT_OK, this)
            activity.finish()
        }
    }
}
