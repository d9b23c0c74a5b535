/*
 * Hooks every resumed FragmentActivity into UpdateController, so the update dialog and any pending
 * install are rechecked on each resume.
 */
package com.brarimex.lifescript.app.update

import android.app.Activity
import android.app.Application
import android.os.Bundle
import android.util.Log
import androidx.fragment.app.FragmentActivity

/**
 * 每个 Activity onResume() 时检查是否需要弹出更新弹窗或恢复安装
 */
class UpdateLifecycleCallbacks : Application.ActivityLifecycleCallbacks {
    override fun onActivityResumed(activity: Activity) {
        // Other activities are skipped because the controller's methods take a FragmentActivity.
        if (activity !is FragmentActivity) return
        try {
            UpdateController.maybeShowUpdateDialog(activity)
            // This may repeat a call that maybeShowUpdateDialog already made; after a successful
            // install, installTriggered stops a second one.
            UpdateController.maybeResumeInstall(activity)
        } catch (e: Exception) {
            // Errors are only logged, so the update checks never break resuming the activity.
            Log.w(TAG, "onActivityResumed(), 异常（静默，不影响 Activity 启动）: ${e.message}")
        }
    }

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {}
    override fun onActivityStarted(activity: Activity) {}
    override fun onActivityPaused(activity: Activity) {}
    override fun onActivityStopped(activity: Activity) {}
    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}
    override fun onActivityDestroyed(activity: Activity) {}

    companion object {
        private const val TAG = "UpdateLifecycle"
    }
}
