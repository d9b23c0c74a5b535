/*
 * Loads wealth questions for a type, calling onStart first and then either onSuccess with the data
 * or onFail.
 */
package com.brarimex.lifescript.viewmodel

import com.brarimex.data.network.response.model.WealthQuestionResp

internal suspend fun MainViewModel.loadWealthQuestions(
    onStart: () -> Unit,
    wealthType: String,
    onSuccess: (WealthQuestionResp) -> Unit,
    onFail: (Int, String?) -> Unit,
) {
    try {
        onStart()
        val resp = wealthApi.questions(wealthType)
        if (resp.code == 0) {
            onSuccess(resp.data!!)
        } else {
            onFail(resp.code, resp.msg)
        }
    } catch (e: Exception) {
        logger.e ("wealthQuestions(), e:${e.message}")
        // Exceptions report code -1, while server errors pass their own code and a message that
        // may be null.
        onFail(-1, e.message ?: "请求失败，请稍后重试")
    }
}
