/*
 * Decides where the launcher goes after a goal-count check. Kind 0 receives the count and any
 * other kind receives an error string. Both share the activity's navigatedToLogin flag, so
 * whichever runs first starts the next screen and finishes the launcher, and any later call only
 * logs a warning. A positive count opens MainActivity, while zero opens StartLoginActivity.
 */
package com.brarimex.lifescript.ui.activity

import android.content.Intent
import com.brarimex.data.cache.UserCache
import com.brarimex.data.network.log.UserActionLogger
import com.brarimex.data.util.DataUtils

class LauncherNavigationCallback(private val activity: LauncherActivity, private val kind: Int) : (Any?) -> Unit {
    override fun invoke(result: Any?) {
        when (kind) {
            0 -> {
                val count = result as Int
                if (activity.navigatedToLogin) {
                    activity.logger.w("checkGoalCountAndNavigate(), already navigated, ignoring")
                } else {
                    // The flag is set before any activity starts, so a second callback arriving
                    // afterwards falls into the ignore branch.
                    activity.navigatedToLogin = true
                    activity.logger.d("checkGoalCountAndNavigate(), goalCount=$count")
                    if (count > 0) {
                        UserActionLogger.log("跳转到主页", "目标数量=$count")
                        activity.startActivity(Intent(activity, MainActivity::class.java))
                    } else {
                        UserActionLogger.log("跳转到引导页", "目标数量=0")
                        activity.startActivity(Intent(activity, StartLoginActivity::class.java))
                    }
                    // Finishing removes the launcher from the back stack, so pressing back does
                    // not return to it.
                    activity.finish()
                }
            }
            else -> {
                val error = result as String
                if (activity.navigatedToLogin) {
                    activity.logger.w("checkGoalCountAndNavigate(), already navigated, ignoring")
                } else {
                    activity.navigatedToLogin = true
                    activity.logger.e("checkGoalCountAndNavigate(), API failed: $error")
                    // When the error does not contain the not-logged-in text and OAuth info is
                    // cached, the cached goal count picks the screen just as a fresh count would;
                    // otherwise the OAuth data is cleared and the login screen is shown.
                    if (!error.contains("未登录") && UserCache.getOauthInfo() != null) {
                        val hasGoal = UserCache.getGoalCount() > 0
                        UserActionLogger.log("API失败，使用本地缓存", "hasGoal=$hasGoal")
                        if (hasGoal) {
                            activity.startActivity(Intent(activity, MainActivity::class.java))
                        } else {
                            activity.startActivity(Intent(activity, StartLoginActivity::class.java))
                        }
                    } else {
                        UserActionLogger.log("API返回未登录，跳转登录页")
                        DataUtils.clearOAuth()
                        activity.startActivity(Intent(activity, StartLoginActivity::class.java))
                    }
                    activity.finish()
                }
            }
        }
    }
}
