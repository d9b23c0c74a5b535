/*
 * Fetches the score order from the coach API, calling onStart first and then onSuccess with the
 * data or onFail.
 */
package com.brarimex.lifescript.viewmodel

import com.brarimex.data.network.response.model.ScoreOrder

suspend fun coachArchivesCoroutine(
    onStart: () -> Unit,
    model: MainViewModel,
    onSuccess: (ScoreOrder?) -> Unit,
    onFail: (code: Int, msg: String?) -> Unit
) {
    try {
        onStart()
        val response = model.coachApi.scoreOrder()
        // Code 0 means success; any other code is passed to onFail with its message.
        if (response.code == 0) {
            onSuccess.invoke(response.data)
        } else {
            onFail.invoke(response.code, response.msg)
        }
    } catch (e: Exception) {
        model.logger.e("list(), e:${e.message}")
        onFail.invoke(-1, e.message ?: "请求失败，请稍后重试")
    }
}
