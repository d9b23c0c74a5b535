/*
 * Resolves resource IDs into values through one process-wide context. initGlobalContext must run
 * before any idXxx extension is called, since each one dereferences appContext with !! and throws
 * NullPointerException while it is still null.
 */
package com.brarimex.uikit.ext

import android.content.Context
import android.graphics.drawable.Drawable
import androidx.core.content.ContextCompat

// Application context, set once by initGlobalContext()
var appContext: Context? = null
    private set

/**
 * Only the first call stores anything, and later calls are ignored. It keeps the application
 * context rather than the given one, so the static reference does not hold an Activity alive.
 */
fun initGlobalContext(context: Context) {
    if (appContext == null) {
        appContext = context.applicationContext
    }
}

fun Int.idInteger(): Int {
    return appContext!!.resources.getInteger(this)
}

fun Int.idBool(): Boolean {
    return appContext!!.resources.getBoolean(this)
}

fun Int.idColor(): Int {
    return ContextCompat.getColor(appContext!!, this)
}

fun Int.idString(): String {
    return appContext!!.resources.getString(this)
}

fun Int.idString(vararg formatArgs: Any): String {
    return appContext!!.resources.getString(this, *formatArgs)
}

fun Int.idStringArray(): Array<String> {
    return appContext!!.resources.getStringArray(this)
}

/**
 * Rounds the dimension to whole pixels, whereas idDimenFloat keeps the fractional pixel value.
 */
fun Int.idDimen(): Int {
    return appContext!!.resources.getDimensionPixelSize(this)
}

fun Int.idDimenFloat(): Float {
    return appContext!!.resources.getDimension(this)
}

fun Int.idDrawable(): Drawable? {
    return ContextCompat.getDrawable(appContext!!, this)
}

fun Int.idIntArray(): IntArray {
    return appContext!!.resources.getIntArray(this)
}
