/*
 * Does the same lookups as the idXxx extensions but with a caller-supplied context, so these work
 * without initGlobalContext having been called.
 */
package com.brarimex.uikit.ext

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.drawable.Drawable
import androidx.core.content.ContextCompat

fun Int.string(context: Context): String {
    return context.resources.getString(this)
}

fun Int.drawable(context: Context): Drawable? {
    return ContextCompat.getDrawable(context, this)
}

fun Int.color(context: Context) : Int {
    return ContextCompat.getColor(context, this)
}

/**
 * 获取图片资源
 */
fun Int.bitmap(context: Context): Bitmap {
    // Decodes the resource with default decode options.
    return BitmapFactory.decodeResource(context.resources, this)
}
