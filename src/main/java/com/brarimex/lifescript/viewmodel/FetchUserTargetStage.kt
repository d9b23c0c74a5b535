/*
 * Requests the stage of one user goal by userGoalId and reports through callbacks that run in the
 * caller's coroutine context, since no dispatcher switch is made.
 */
package com.brarimex.lifescript.viewmodel

import com.brarimex.data.network.request.UserTargetStageRequest
import com.brarimex.data.network.response.model.UserTargetStage

suspend fun TargetDetailViewModel.fetchUserTargetStage(
    onStart: () -> Unit,
    userGoalId: Int,
    onSuccess: (data: UserTargetStage) -> Unit,
    onFail: (code: Int, msg: String?) -> Unit
) {
    try {
        onStart.invoke()
        targetApi.stage(UserTargetStageRequest(userGoalId = userGoalId)).let { response ->
            if (response.code == 0) {
                onSuccess.invoke(response.data!!)
            } else {
                onFail.invoke(response.code, response.msg)
            }
        }
    } catch (e: Exception) {
        logger.e(e, "stage(), e:$e")
        // Thrown errors, including null data on code 0 hitting !!, report code -1.
        onFail.invoke(-1, e.message ?: "请求失败，请稍后重试")
    }
}
