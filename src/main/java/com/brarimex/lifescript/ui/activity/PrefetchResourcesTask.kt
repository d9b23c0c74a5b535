/*
 * A Runnable whose run stores the result of the view model's startAuth call in the activity's
 * loginSdkHelper.
 */
package com.brarimex.lifescript.ui.activity

import android.util.Log
import com.brarimex.data.cache.UserCache

/**
 * 启动后延迟执行：隐私协议已同意且显示登录入口时，预先初始化一键登录（环境检查与预取号），
 * 不自动拉起授权页；点击手机号登录时再正式发起。
 */
class PrefetchResourcesTask(private val isAgree: Boolean, private val activity: StartLoginActivity) : Runnable {
    override fun run() {
        // Returns early without consent, for a signed-in user who has not logged out, or once the
        // activity is finishing or destroyed.
        if (!isAgree || (UserCache.isLogin() && !UserCache.isUserLogout()) || activity.isFinishing || activity.isDestroyed) return
        Log.d("StartLoginActivity", "prefetch(), 预取一键登录")
        activity.loginSdkHelper = activity.viewModel.startAuth(
            activity, false, LoginResultHandler(activity, 1), StartLoginResultHandler(activity, 1), null
        )
    }
}
