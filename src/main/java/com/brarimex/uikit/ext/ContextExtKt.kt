/*
 * Process, package and display queries on Context. The process checks share one search that walks
 * ActivityManager's running app processes and returns the first entry a predicate object accepts.
 * A pid filter serves processName and isMyAppProcess, and a name-plus-importance filter serves
 * isAppOnForeground. The package queries go through a helper that turns lookup failures into null.
 */
package com.brarimex.uikit.ext

import android.app.Activity
import android.app.ActivityManager
import android.content.Context
import android.content.pm.PackageInfo
import android.os.Build
import android.os.Process
import android.util.DisplayMetrics
import android.view.WindowManager
import kotlin.system.exitProcess

/**
 * Skips null and rejected entries. Returns null when the service or its list is missing or when
 * nothing matches.
 */
private fun Context.findRunningProcess(
    provider: (ActivityManager.RunningAppProcessInfo) -> Boolean,
): ActivityManager.RunningAppProcessInfo? {
    (getSystemService(Context.ACTIVITY_SERVICE) as? ActivityManager)?.runningAppProcesses?.forEach { info ->
        if (info == null || !provider(info)) {
            return@forEach
        }
        return info
    }
    return null
}

private class RunningProcessPidFilter(
    val pid: Int,
) : (ActivityManager.RunningAppProcessInfo) -> Boolean {
    override fun invoke(info: ActivityManager.RunningAppProcessInfo): Boolean {
        return info.pid == pid
    }
}

val Activity.isActivityFinishing: Boolean
    get() {
        // Reports finishing or destroyed.
        return this.isFinishing || this.isDestroyed
    }

val Context.isAppOnForeground: Boolean
    get() {
        // True only when a foreground running process is named exactly as the package, so "pkg:remote"
        // processes don't match.
        return findRunningProcess(UiCallbackDispatcher(this)) != null
    }

private class UiCallbackDispatcher(
    val context: Context,
) : (ActivityManager.RunningAppProcessInfo) -> Boolean {
    override fun invoke(info: ActivityManager.RunningAppProcessInfo): Boolean {
        return info.processName == context.packageName &&
            info.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND
    }
}

/**
 * An empty name, meaning the own pid was not in the running list, also counts as the main process.
 * So only a process named differently, such as "pkg:remote", gives false.
 */
val Context.isMyAppProcess: Boolean
    get() {
        val name = android.os.Process.myPid().let { processName(it) }
        return name.isEmpty() || name == packageName
    }

/**
 * packageName完全相同
 */
fun Context.isPackageInstalled(packageName: String): Boolean {
    if (packageName.isEmpty()) return false
    return getPackageInfoOrNull(packageName) != null
}

/**
 * runCatching turns NameNotFoundException or any other failure into null.
 */
private fun Context.getPackageInfoOrNull(packageName: String): PackageInfo? = runCatching {
    packageManager.getPackageInfo(packageName, 0)
}.getOrNull()

fun Context.isServiceRunning(serviceName: String): Boolean {

    // Blank names, including whitespace-only ones, return false without querying the system.
    if (serviceName.trim() == "") return false
    val myManager = this
        .getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
    val runningService =
        myManager.getRunningServices(10)
            .any {
                it.service.className == serviceName
            }

    return runningService
}

/**
 * Sends a kill signal to the own pid, then calls System.exit with status 0 through exitProcess.
 */
fun killAppNow() {
    Process.killProcess(Process.myPid())
    exitProcess(0)
}

/**
 * Returns an empty string when no running process has this pid.
 */
fun Context.processName(pid: Int): String {
    return findRunningProcess(RunningProcessPidFilter(pid))?.processName.orEmpty()
}

fun Context.screenRealSize(): Pair<Int, Int> {
    val wm = getSystemService(Context.WINDOW_SERVICE) as WindowManager
    val dm = DisplayMetrics()
    // Real metrics cover the whole display, including system bars, in the current orientation. The
    // pair is (width, height) in pixels.
    wm.defaultDisplay.getRealMetrics(dm)
    return dm.widthPixels to dm.heightPixels
}

/**
 * From API 28 it uses longVersionCode, which includes the major part; older releases use the int
 * code. Returns 0 when package info can't be read.
 */
fun Context.versionCode(): Long {
    return getPackageInfoOrNull(packageName)?.run {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            longVersionCode
        } else {
            versionCode.toLong()
        }
    } ?: 0L
}

/**
 * Returns empty when the package info or its versionName is null.
 */
fun Context.versionName(): String {
    return getPackageInfoOrNull(packageName)?.versionName.orEmpty()
}
