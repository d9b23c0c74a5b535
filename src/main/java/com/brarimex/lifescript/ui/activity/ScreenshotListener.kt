/*
 * Receives a screenshot's uri, path, name and bitmap, and only writes a debug log line through the
 * activity's logger. That line uses the uri's path, the name and the path.
 */
package com.brarimex.lifescript.ui.activity

import android.graphics.Bitmap
import android.net.Uri

internal class ScreenshotListener(
    val activity: MainActivity
) : (Uri, String?, String?, Bitmap?) -> Unit {
    override fun invoke(uri: Uri, path: String?, name: String?, bitmap: Bitmap?) {
        activity.logger.d("Detected screenshot, uri=${uri.path}, name=$name, path=$path")
    }
}
