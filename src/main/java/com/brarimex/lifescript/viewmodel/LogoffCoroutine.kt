/*
 * Asks the server to close the account. On success it sets the logged-out flag, clears the user
 * cache and reports the result, which defaults to true when no data comes back.
 */
package com.brarimex.lifescript.viewmodel

import com.brarimex.data.cache.UserCache

/**
 * 注销
 */
suspend fun MainViewModel.logoff(
    onStart: () -> Unit,
    onSuccess: (success: Boolean) -> Unit,
    onFail: (code: Int, msg: String?) -> Unit
) {
    try {
        onStart()
        val response = oAuthApi.logoff()
        if (response.code == 0) {
            // 设置为已注销状态
            UserCache.setUserLogout(true)
            UserCache.clear()
            onSuccess.invoke(response.data ?: true)
        } else {
            onFail.invoke(response.code, response.msg)
        }
    } catch (e: Exception) {
        logger.e("logoff(), e:$e")
        onFail(-1, e.message ?: "请求失败，请稍后重试")
    }
}
