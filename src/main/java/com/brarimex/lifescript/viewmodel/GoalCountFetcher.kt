/*
 * Fetches the user's goal count and saves it in UserCache before calling success. A non-zero code
 * or a null count goes to fail, and an exception goes to fail as -1.
 */
package com.brarimex.lifescript.viewmodel

import com.brarimex.data.cache.UserCache

internal class GoalCountFetcher(
    private val model: StartLoginViewModel,
    private val success: (Int) -> Unit,
    private val fail: (Int, String) -> Unit
) {
    suspend fun run() {
        try {
            val response = model.targetApi.count()
            val count = response.data
            // A count of zero still succeeds, and only a null count is rejected.
            if (response.code == 0 && count != null) {
                UserCache.saveGoalCount(count)
                success(count)
            } else {
                fail(response.code, response.msg ?: "查询目标数量失败")
            }
        } catch (e: Exception) {
            fail(-1, e.message ?: "查询目标数量失败")
        }
    }
}
