/*
 * Routes the user on after a login flow on StartLoginActivity has finished. The mode chosen at
 * construction picks the flow: 0 is device login, 1 is one-tap login, 2 is WeChat login, and any
 * other value is the goal-count check that follows WeChat login. The result is cast differently
 * per mode: an Int count for 0, 1 and the fallback, and an OAuth for 2, so a result of the wrong
 * type throws ClassCastException. Every navigating branch opens MainActivity when the user has
 * goals or a count above zero, and UserInfoActivity otherwise, then finishes the login activity.
 * Mode 2 without a goal calls checkGoalCount with a new handler in mode 3, so the count returns to
 * the fallback branch.
 */
package com.brarimex.lifescript.ui.activity

import android.content.Intent
import android.util.Log
import com.brarimex.data.cache.UserCache
import com.brarimex.data.network.log.UserActionLogger
import com.brarimex.data.network.response.model.OAuth

class LoginResultHandler(private val activity: StartLoginActivity, private val mode: Int) : (Any?) -> Unit {
    override fun invoke(result: Any?) {
        when (mode) {
            // device login finished
            0 -> {
                // Example: a count of 0 leads to UserInfoActivity, and a count of 1 or more leads
                // to MainActivity.
                val count2 = result as Int
                activity.loadingDialog.dismiss()
                Log.d("StartLoginActivity", "letsGo(), 设备登录成功, count=$count2")
                UserActionLogger.log("[开始旅程] 设备登录成功", "count=${count2}")
                if (count2 > 0) {
                    val intent = Intent(activity, MainActivity::class.java)
                    activity.startActivity(intent)
                    activity.finish()
                } else {
                    val intent = Intent(activity, UserInfoActivity::class.java)
                    activity.startActivity(intent)
                    activity.finish()
                }
                return Unit
            }
            // one-tap login finished
            1 -> {
                val count = result as Int
                activity.loadingDialog.dismiss()
                // Only this mode clears the pending permission request flag.
                activity.hasPendingPermissionRequest = false
                // The login flag is set and the logout flag cleared before navigating, so the
                // stored state reads as logged in.
                UserCache.setLogin(true)
                UserCache.setUserLogout(false)
                activity.logger.d("initUMSdkAndAutoLogin(), 一键登录成功，清除退出标识")
                UserActionLogger.log("一键登录成功，清除退出标识")
                // The routing is the same as in mode 0, written inline.
                activity.startActivity(
                    if (count > 0) Intent(activity, MainActivity::class.java)
                    else Intent(activity, UserInfoActivity::class.java)
                )
                activity.finish()
                return Unit
            }
            // WeChat login finished
            2 -> {
                val oAuth = result as OAuth
                Log.d("StartLoginActivity", "routeAfterWechatLogin(), hasGoal=" + oAuth.hasGoal + ", userId=" + oAuth.userId)
                activity.loadingDialog.dismiss()
                // This branch clears the logout flag but, unlike mode 1, does not call
                // setLogin(true).
                UserCache.setUserLogout(false)
                if (oAuth.hasGoal) {
                    val intent = Intent(activity, MainActivity::class.java)
                    activity.startActivity(intent)
                    activity.finish()
                } else {
                    val model = activity.viewModel
                    // The LoginResultHandler passed here in mode 3 receives the count and handles
                    // it in the fallback branch below.
                    model.checkGoalCount(LoginResultHandler(activity, 3), StartLoginResultHandler(activity, 3))
                }
                return Unit
            }
            // goal count after WeChat login
            else -> {
                val count = result as Int
                Log.d("StartLoginActivity", "routeAfterWechatLogin(), count=$count")
                // Example: a count of 0 opens UserInfoActivity.
                val intent = Intent(activity, if (count > 0) MainActivity::class.java else UserInfoActivity::class.java)
                activity.startActivity(intent)
                activity.finish()
                return Unit
            }
        }
    }
}
