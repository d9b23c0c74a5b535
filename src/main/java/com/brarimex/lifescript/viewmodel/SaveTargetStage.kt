/*
 * Submits a stage update built from goalId, goalName, goalStatus and a null fourth argument. On
 * code 0 it records a goal count of 1 in UserCache before passing the returned stage to onSuccess.
 */
package com.brarimex.lifescript.viewmodel

import com.brarimex.data.cache.UserCache
import com.brarimex.data.network.request.TargetStageRequest
import com.brarimex.data.network.response.model.TargetStage

suspend fun UserInfoViewModel.saveTargetStage(
    onStart: () -> Unit,
    goalId: Int,
    goalName: String,
    goalStatus: Int,
    onSuccess: (data: TargetStage) -> Unit,
    onFail: (code: Int, msg: String?) -> Unit
) {
    try {
        onStart.invoke()
        targetApi.stage(
            TargetStageRequest(
                goalId,
                goalName,
                goalStatus,
                null
            )
        ).let { response ->
            if (response.code == 0) {
                UserCache.saveGoalCount(1)
                onSuccess.invoke(response.data!!)
            } else {
                // Error codes and exceptions both reach onFail with a fallback message when none
                // is given.
                onFail.invoke(response.code, response.msg ?: "操作失败")
            }
        }
    } catch (e: Exception) {
        onFail.invoke(-1, e.message ?: "请求失败，请稍后重试")
    }
}
