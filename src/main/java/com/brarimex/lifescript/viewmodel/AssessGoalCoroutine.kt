/*
 * Sends a goal assessment request through targetApi. It calls onStart first, then reports the
 * outcome through the success or failure callbacks.
 */
package com.brarimex.lifescript.viewmodel

import com.brarimex.data.network.request.UserTargetUserAssessRequest

/**
 * 评估目标
 */
suspend fun UserInfoViewModel.assessGoal(
    onStart: () -> Any?,
    goalId: Int?,
    goalName: String,
    userGoalId: String?,
    onSuccess: (String) -> Any?,
    onFail: (code: Int, msg: String) -> Any?
) {
    try {
        onStart()
        val response = targetApi.assess(
            request = UserTargetUserAssessRequest(
                goalId,
                goalName,
                null,
                userGoalId
            )
        )
        if (response.code == 0) {
            // A zero code counts as success. If data is null, the assertion throws, and the catch
            // below reports it as code -1.
            onSuccess(response.data!!)
        } else {
            onFail(response.code, response.msg ?: "操作失败")
        }
    } catch (e: Exception) {
        onFail(-1, e.message ?: "请求失败，请稍后重试")
    }
}
