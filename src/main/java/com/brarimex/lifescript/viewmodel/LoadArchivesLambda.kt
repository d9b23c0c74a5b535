/*
 * Fetches the user's archives through the view model's API, caches them when the response code is
 * 0, and reports the result through the callbacks.
 */
package com.brarimex.lifescript.viewmodel

import com.brarimex.data.cache.UserCache
import com.brarimex.data.network.response.model.Archives

suspend fun LoadArchivesLambda(
    onStart: ()-> Unit,
    model: MainViewModel,
    onSuccess: (Archives)-> Unit,
    onFail: (Int, String)-> Unit
) {
    try {
        onStart()

        val response = model.archivesApi.self()

        if (response.code == 0) {
            // 保存到本地
            UserCache.saveArchivesInfo(response.data!!)

            // 调用成功回调
            onSuccess(response.data!!)
        } else {
            // 调用失败回调
            onFail(response.code, response.msg ?: "")
        }
    } catch (e: Exception) {
        model.logger.e("archives(), e:${e.message}")
        // Any exception ends here with code -1, including one thrown by onStart, the API call or a
        // null data field.
        onFail(-1, e.message ?: "请求失败，请稍后重试")
    }
}
