package com.brarimex.lifescript.util

import android.content.Context
import android.database.ContentObserver
import android.graphics.Bitmap
import android.net.Uri
import android.os.Handler
import android.os.Looper
import android.provider.MediaStore

/**
 * Watches the media store for new images (register it on MediaStore.Images.Media.EXTERNAL_CONTENT_URI)
 * and reports the ones that look like screenshots: the newest image, added in the last few
 * seconds, whose name or path contains "screenshot". The bitmap argument is always null.
 */
class ScreenshotObserver(
    context: Context,
    private val listener: (Uri, String?, String?, Bitmap?) -> Unit
) : ContentObserver(Handler(Looper.getMainLooper())) {

    val contentResolver = context.applicationContext.contentResolver

    private var lastUri: Uri? = null

    override fun onChange(selfChange: Boolean, uri: Uri?) {
        super.onChange(selfChange, uri)
        val projection = arrayOf(
            MediaStore.Images.Media._ID,
            MediaStore.Images.Media.DISPLAY_NAME,
            MediaStore.Images.Media.DATA,
            MediaStore.Images.Media.DATE_ADDED
        )
        try {
            contentResolver.query(
                MediaStore.Images.Media.EXTERNAL_CONTENT_URI, projection, null, null,
                MediaStore.Images.Media.DATE_ADDED + " DESC"
            )?.use { cursor ->
                if (!cursor.moveToFirst()) return
                val id = cursor.getLong(0)
                val name = cursor.getString(1)
                val path = cursor.getString(2)
                val addedSeconds = cursor.getLong(3)
                val nowSeconds = System.currentTimeMillis() / 1000
                val isScreenshot = (name ?: "").contains("screenshot", true) || (path ?: "").contains("screenshot", true)
                val itemUri = Uri.withAppendedPath(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, id.toString())
                // The same image is reported once, and only when it was added in the last 10 s.
                if (isScreenshot && nowSeconds - addedSeconds <= 10 && itemUri != lastUri) {
                    lastUri = itemUri
                    listener(itemUri, path, name, null)
                }
            }
        } catch (e: SecurityException) {
            // Without the media permission nothing can be read; screenshots are then not reported.
        }
    }
}
