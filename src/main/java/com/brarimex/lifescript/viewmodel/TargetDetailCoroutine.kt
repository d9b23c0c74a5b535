/*
 * Loads a user goal's data through the target API, caches each non-null success in
 * TargetDetailViewModel's shared maps with its fetch time, and reports the result through
 * callbacks.
 */
package com.brarimex.lifescript.viewmodel

import com.brarimex.data.network.request.UserTargetDataRequest
import com.brarimex.data.network.response.model.UserTargetData

suspend fun targetDetailCoroutine(
    onStart: () -> Unit,
    model: TargetDetailViewModel,
    userGoalId: Int,
    onSuccess: (UserTargetData?) -> Unit,
    onFail: (code: Int, msg: String?) -> Unit
) {
    try {
        onStart()
        val request = UserTargetDataRequest(
            userGoalId = userGoalId
        )
        val response = model.targetApi.data(request)
        if (response.code == 0) {
            // Cache the data and remember when it was fetched
            response.data?.let {
                // When the data is null, caching is skipped and any earlier entry stays, yet
                // onSuccess still runs.
                TargetDetailViewModel.detailCache[userGoalId] = it
                TargetDetailViewModel.detailRequests[userGoalId] = System.currentTimeMillis()
            }
            onSuccess.invoke(response.data)
        } else {
            onFail.invoke(response.code, response.msg)
        }
    } catch (e: Exception) {
        model.logger.e(e, "detail(), e:${e.message}")
        // Any exception becomes code -1 with the exception message or a fixed fallback text.
        onFail.invoke(-1, e.message ?: "请求失败，请稍后重试")
    }
}
