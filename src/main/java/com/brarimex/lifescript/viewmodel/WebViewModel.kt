/*
 * Exposes three suspend lookups backed by CoachApi and TargetApi that return a fallback instead of
 * throwing. User info and the goal count are written to UserCache on success. fetchAvatar checks
 * UserCache first and requests the user only when nothing is cached.
 */
package com.brarimex.lifescript.viewmodel

import androidx.lifecycle.ViewModel
import com.brarimex.data.cache.UserCache
import com.brarimex.data.network.api.CoachApi
import com.brarimex.data.network.api.TargetApi
import com.brarimex.data.network.response.model.Coach
import com.brarimex.logger.interfaces.Logger

class WebViewModel(
    internal val logger: Logger,
    internal val coachApi: CoachApi,
    internal val targetApi: TargetApi,
) : ViewModel() {
    /**
     * 获取用户信息
     */
    suspend fun fetchUserInfo(): Coach? {
        return try {
            val response = coachApi.user()
            if (0 == response.code) {
                val coach = response.data as Coach
                UserCache.saveUserInfo(coach)
                coach
            } else null
        } catch (e: Exception) {
            // A failure yields null, the same result as a non-zero response code.
            logger.e(e, "userInfo(), e:${e.message}")
            null
        }
    }

    /**
     * 获取我的目标总数
     */
    suspend fun goalCount2(): Int {
        // Stays 0 on a non-zero code or an exception, so callers cannot tell a failure from a real
        // zero count.
        var count = 0
        try {
            val response = targetApi.count()
            if (0 == response.code) {
                // Any Number is accepted. For example, a Double 3.0 becomes 3.
                val goalCount = (response.data as Number).toInt()
                UserCache.saveGoalCount(goalCount)
                count = goalCount
            }
        } catch (e: Exception) {
            logger.e(e, "goalCount(), e:${e.message}")
        }
        return count
    }

    /**
     * 获取用户头像
     */
    suspend fun fetchAvatar(): String? {
        var avatar: String? = null
        try {
            UserCache.getUserInfo()?.let {
                // This return leaves fetchAvatar directly, so a cached user with a null avatar
                // returns null without any network request.
                return it.avatar
            }

            val response = coachApi.user()
            if (0 == response.code) {
                val coach = response.data as Coach
                UserCache.saveUserInfo(coach)
                avatar = coach.avatar
            }
        } catch (e: Exception) {
            logger.e(e, "userInfo(), e:${e.message}")
        }
        return avatar
    }
}
