/*
 * Fetches feedback records, calling onStart first and then onSuccess with the data or onFail with
 * the server code and message.
 */
package com.brarimex.lifescript.viewmodel

import com.brarimex.data.network.request.AppQueryFeedbackRequest
import com.brarimex.data.network.response.model.AppQueryFeedback

suspend fun FeedbackViewModel.queryFeedbackCoroutine(
    onStart: () -> Unit,
    onSuccess: (AppQueryFeedback) -> Unit,
    onFail: (Int, String) -> Unit
) {
    try {
        onStart()
        val body = AppQueryFeedbackRequest(1, 100, "lifescript")
        val data = appApi.queryFeedback(body)
        if (data.code == 0) {
            onSuccess(data.data!!)
        } else {
            onFail(data.code, data.msg ?: "")
        }
    } catch (e: Exception) {
        // Exceptions, including null data under code 0, map to code -1 with a fallback message.
        val message = e.message ?: "请求失败，请稍后重试"
        onFail(-1, message)
    }
}
