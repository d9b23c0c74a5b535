/*
 * Joins the package's version name and version code with a dash, so name "1.2.0" and code 34 give
 * "1.2.0-34".
 */
package com.brarimex.uikit.ext

import android.content.Context
import android.content.pm.PackageInfo

fun Context.appVersion(): String {
    val packageInfo: PackageInfo = packageManager.getPackageInfo(packageName, 0)
    return "${packageInfo.versionName}-${packageInfo.versionCode}"
}
