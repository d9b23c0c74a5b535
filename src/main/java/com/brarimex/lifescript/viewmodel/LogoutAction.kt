/*
 * Logs the user out on the server. On a zero code it marks the cache as logged out and clears it
 * before reporting success.
 */
package com.brarimex.lifescript.viewmodel

import com.brarimex.data.cache.UserCache

internal class LogoutAction(
    private val onStart: () -> Unit,
    private val model: MainViewModel,
    private val onSuccess: (Boolean) -> Unit,
    private val onFail: (Int, String) -> Unit
) {
    suspend fun run() {
        try {
            onStart()
            val response = model.oAuthApi.logout()
            if (response.code == 0) {
                UserCache.setUserLogout(true)
                UserCache.clear()
                // A null data field is reported as true.
                onSuccess(response.data ?: true)
                return
            }
            onFail(response.code, response.msg ?: "")
        } catch (e: Exception) {
            // Only exceptions are logged here, while a non-zero code goes straight to onFail with
            // an empty default message.
            model.logger.e("logout(), e:$e")
            onFail(-1, e.message ?: "请求失败，请稍后重试")
        }
    }
}
