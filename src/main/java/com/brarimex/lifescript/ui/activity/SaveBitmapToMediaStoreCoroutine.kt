/*
 * Writes a bitmap as a full-quality PNG into shared storage through MediaStore on the IO
 * dispatcher. It returns the new content Uri, or null when the entry can't be created or any
 * exception is thrown.
 */
package com.brarimex.lifescript.ui.activity

import android.content.ContentValues
import android.graphics.Bitmap
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.provider.MediaStore
import android.util.Log
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun ShareTargetActivity.saveBitmapForXhs(bitmap: Bitmap): Uri? = withContext(Dispatchers.IO) {
    try {
        // The millisecond timestamp gives each call its own display name.
        val filename = "xhs_share_${System.currentTimeMillis()}.png"
        
        val values = ContentValues().apply {
            put(MediaStore.Images.Media.DISPLAY_NAME, filename)
            put(MediaStore.Images.Media.MIME_TYPE, "image/png")
            
            // On Q and later, the image goes under Pictures/LifeScript and is marked pending,
            // which keeps it hidden until the write below completes.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                put(MediaStore.Images.Media.RELATIVE_PATH, Environment.DIRECTORY_PICTURES + "/LifeScript")
                put(MediaStore.Images.Media.IS_PENDING, 1)
            }
        }
        
        val resolver = contentResolver
        val uri = resolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values)
        if (uri == null) {
            Log.e("ShareTarget", "Failed to create MediaStore entry")
            return@withContext null
        }

        // use closes the stream after compress, even if compress throws.
        resolver.openOutputStream(uri)?.use { stream ->
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, stream)
        }
        // Clearing IS_PENDING publishes the finished image. Older versions never set the flag, so
        // they skip this step.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            values.clear()
            values.put(MediaStore.Images.Media.IS_PENDING, 0)
            resolver.update(uri, values, null, null)
        }
        Log.d("ShareTarget", "saved to MediaStore: $uri")
        return@withContext uri
    } catch (e: Exception) {
        Log.e("ShareTarget", "saveBitmapForXhs error", e)
    }
    // Reached only after an exception, because the success and insert-failure paths both return
    // earlier.
    null
}
