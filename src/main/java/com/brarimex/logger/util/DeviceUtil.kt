package com.brarimex.logger.util

import android.content.Context
import android.os.Build

/**
 * Device and app facts handed to the crash reporter.
 */
object DeviceUtil {

    fun deviceModel(): String = Build.MODEL

    /**
     * versionName of the installed app, or null when the package manager cannot tell.
     */
    fun appVersion(context: Context): String? = try {
        context.packageManager.getPackageInfo(context.packageName, 0).versionName
    } catch (e: Exception) {
        null
    }

    fun packageName(context: Context): String = context.packageName
}
