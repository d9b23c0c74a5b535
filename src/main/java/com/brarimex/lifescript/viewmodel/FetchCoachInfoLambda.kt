/*
 * Loads the current coach's user record as a suspend callable. It signals onStart, calls the user
 * API, and on code 0 caches the Coach before handing it to onSuccess. Other codes go to onFail
 * with the server message; exceptions go to onFail with -1.
 */
package com.brarimex.lifescript.viewmodel

import com.brarimex.data.cache.UserCache
import com.brarimex.data.network.response.model.Coach

class FetchCoachInfoLambda(
    private val onStart: () -> Unit,
    private val model: MainViewModel,
    private val onSuccess: (Coach) -> Unit,
    private val onFail: (Int, String) -> Unit
) : (suspend () -> Unit) {
    override suspend fun invoke() {
        try {
            onStart()
            val userResponse = model.coachApi.user()
            if (userResponse.code == 0) {
                // Code 0 is treated as meaning data is present; a null here throws, and the catch
                // reports it as -1.
                val coach = userResponse.data!!
                UserCache.saveUserInfo(coach)
                onSuccess(coach)
            } else {
                onFail(userResponse.code, userResponse.msg ?: "")
            }
        } catch (e: Exception) {
            model.logger.e("user(), e:$e")
            onFail(-1, e.message ?: "请求失败，请稍后重试")
        }
    }
}
