/*
 * Fallback routing at launch: after two seconds, if nothing has navigated yet, it picks the next
 * screen from the locally cached goal count.
 */
package com.brarimex.lifescript.ui.activity

import com.brarimex.data.cache.UserCache

internal suspend fun checkGoalCountAndNavigate(activity: LauncherActivity) {
    kotlinx.coroutines.delay(2000L)
    if (!activity.navigatedToLogin) {
        activity.logger.e("checkGoalCountAndNavigate(), API timeout, using local cache")
        com.brarimex.data.network.log.UserActionLogger.log("API\u8d85\u65f6\uff0c\u4f7f\u7528\u672c\u5730\u7f13\u5b58")
        // Set before navigating so any later path checking this flag does not navigate a second
        // time.
        activity.navigatedToLogin = true
        val goalCount = UserCache.getGoalCount()
        // A count of zero or below goes to the start-login screen.
        if (goalCount > 0) {
            activity.startActivity(android.content.Intent(activity, MainActivity::class.java))
        } else {
            activity.startActivity(android.content.Intent(activity, StartLoginActivity::class.java))
        }
        activity.finish()
    }
}
