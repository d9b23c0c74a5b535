package com.brarimex.lifescript.ui.activity

import android.content.Intent
import com.brarimex.data.cache.UserCache
import com.brarimex.data.network.log.UserActionLogger
import com.brarimex.data.util.DataUtils

class LauncherNavigationCallback(private val `this$0`: LauncherActivity, private val `$id`: Int) : (Any?) -> Unit {
    override fun invoke(result: Any?) {
        when (`$id`) {
            0 -> {
                val count = result as Int
                if (`this$0`.navigatedToLogin) {
                    `this$0`.logger.w("checkGoalCountAndNavigate(), already navigated, ignoring")
                } else {
                    `this$0`.navigatedToLogin = true
                    `this$0`.logger.d("checkGoalCountAndNavigate(), goalCount=$count")
                    if (count > 0) {
                        UserActionLogger.log("跳转到主页", "目标数量=$count")
                        `this$0`.startActivity(Intent(`this$0`, MainActivity::class.java))
                    } else {
                        UserActionLogger.log("跳转到引导页", "目标数量=0")
                        `this$0`.startActivity(Intent(`this$0`, StartLoginActivity::class.java))
                    }
                    `this$0`.finish()
                }
            }
            else -> {
                val error = result as String
                if (`this$0`.navigatedToLogin) {
                    `this$0`.logger.w("checkGoalCountAndNavigate(), already navigated, ignoring")
                } else {
                    `this$0`.navigatedToLogin = true
                    `this$0`.logger.e("checkGoalCountAndNavigate(), API failed: $error")
                    if (!error.contains("未登录") && UserCache.getOauthInfo() != null) {
                        val hasGoal = UserCache.getGoalCount() > 0
                        UserActionLogger.log("API失败，使用本地缓存", "hasGoal=$hasGoal")
                        if (hasGoal) {
                            `this$0`.startActivity(Intent(`this$0`, MainActivity::class.java))
                        } else {
                            `this$0`.startActivity(Intent(`this$0`, StartLoginActivity::class.java))
                        }
                    } else {
                        UserActionLogger.log("API返回未登录，跳转登录页")
                        DataUtils.clearOAuth()
                        `this$0`.startActivity(Intent(`this$0`, StartLoginActivity::class.java))
                    }
                    `this$0`.finish()
                }
            }
        }
    }
}
