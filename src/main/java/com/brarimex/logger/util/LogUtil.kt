package com.brarimex.logger.util

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * Tags, file names and timestamps for the log sinks.
 */
object LogUtil {

    /**
     * Simple name of the first class on the call stack outside the logger itself and Timber, e.g.
     * "MainViewModel"; anonymous and lambda parts ($1) are dropped.
     */
    fun classTag(): String {
        val element = Throwable().stackTrace.firstOrNull {
            !it.className.startsWith("com.brarimex.logger.") && !it.className.startsWith("timber.log.")
        } ?: return "LifeScript"
        return element.className.substringAfterLast('.').substringBefore('$')
    }

    /**
     * One file per day, e.g. "2025-01-31.log".
     */
    fun filename(): String = SimpleDateFormat("yyyy-MM-dd", Locale.US).format(Date()) + ".log"

    fun formattedDateTime(): String = SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS", Locale.US).format(Date())
}
