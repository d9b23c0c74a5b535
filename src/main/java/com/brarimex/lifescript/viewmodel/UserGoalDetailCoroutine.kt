/*
 * Requests a user goal's detail by its string id through MainViewModel's target API and reports
 * the result through the callbacks.
 */
package com.brarimex.lifescript.viewmodel

import com.brarimex.data.network.request.UserTargetDetailRequest
import com.brarimex.data.network.response.model.UserTargetDetail

suspend fun userGoalDetailCoroutine(
    onStart: () -> Unit,
    model: MainViewModel,
    userGoalId: String,
    onSuccess: (UserTargetDetail) -> Unit,
    onFail: (code: Int, msg: String?) -> Unit
) {
    try {
        onStart()
        val request =
            UserTargetDetailRequest(userGoalId = userGoalId)
        val response = model.targetApi.detail(request)
        if (response.code == 0) {
            // If data is null on code 0, this throws, the catch below handles it, and onFail runs
            // with code -1.
            onSuccess.invoke(response.data!!)
        } else {
            onFail.invoke(response.code, response.msg)
        }
    } catch (e: Exception) {
        model.logger.e("targetDetail(), e:${e.message}")
        onFail.invoke(-1, e.message ?: "请求失败，请稍后重试")
    }
}
