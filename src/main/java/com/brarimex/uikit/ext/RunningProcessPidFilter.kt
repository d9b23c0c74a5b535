/*
 * Predicate that is true for a running app process entry whose pid equals the constructor's pid.
 */
package com.brarimex.uikit.ext

import android.app.ActivityManager

class RunningProcessPidFilter(val pid: Int) :
    (ActivityManager.RunningAppProcessInfo) -> Boolean {
    override fun invoke(info: ActivityManager.RunningAppProcessInfo): Boolean {
        return info.pid == pid
    }
}
