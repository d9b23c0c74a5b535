/*
 * Requests a score order from the coach API and reports through callbacks. onStart runs first,
 * then onSuccess with the data when code is 0. Otherwise onFail gets the server code, or -1 for
 * exceptions.
 */
package com.brarimex.lifescript.viewmodel

import com.brarimex.data.network.response.model.ScoreOrder

internal suspend fun WebViewModel.scoreOrder(
    onStart: () -> Unit,
    onSuccess: (ScoreOrder) -> Unit,
    onFail: (Int, String) -> Unit
) {
    try {
        onStart()
        val response = coachApi.scoreOrder()
        if (response.code == 0) {
            onSuccess(response.data!!)
        } else {
            onFail(response.code, response.msg ?: "")
        }
    } catch (e: Exception) {
        onFail(-1, e.message ?: "请求失败，请稍后重试")
        logger.e(e, "userInfo(), e:${e.message}")
    }
}
