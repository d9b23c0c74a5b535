/*
 * Fetches app comments through appApi and reports them via callbacks; a nonzero code goes to
 * onFail with the server code and message.
 */
package com.brarimex.lifescript.viewmodel

import com.brarimex.data.network.request.AppCommentRequest
import com.brarimex.data.network.response.model.AppComment

suspend fun PayPlanViewModel.LoadCommentsCoroutine(
    onStart: () -> Unit,
    onSuccess: (AppComment) -> Unit,
    onFail: (code: Int, msg: String) -> Unit
) {
    try {
        onStart()
        val response = appApi.comment(AppCommentRequest(1, 200))
        if (response.code == 0) {
            onSuccess(response.data!!)
        } else {
            onFail(response.code, response.msg ?: "")
        }
    } catch (e: Exception) {
        // Any exception, including null data on code 0, reaches onFail with code -1.
        onFail(-1, e.message ?: "请求失败，请稍后重试")
    }
}
