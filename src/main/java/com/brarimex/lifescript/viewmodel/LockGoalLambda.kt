/*
 * Calls onStart, then the goal-select request in the caller's coroutine, then onSuccess or onFail
 * with the outcome.
 */
package com.brarimex.lifescript.viewmodel

import com.brarimex.data.network.request.UserTargetSelectRequest

/**
 * 锁定目标：user-goal/select，成功时回调所选目标的阶段 id。
 * Server errors pass the server code to onFail; thrown exceptions are reported with -1.
 */
suspend fun LockGoalLambda(
    onStart: () -> Unit,
    userGoalId: String,
    viewModel: UserInfoViewModel,
    onSuccess: (Int) -> Unit,
    onFail: (Int, String) -> Unit
) {
    try {
        // onStart is inside the try, so an exception it throws also reaches onFail with -1.
        onStart()
        val response = viewModel.targetApi.select(UserTargetSelectRequest(userGoalId = userGoalId))
        if (response.code == 0) {
            // A zero code without data makes !! throw, which the catch reports as -1.
            onSuccess(response.data!!)
        } else {
            onFail(response.code, response.msg ?: "操作失败")
        }
    } catch (e: Exception) {
        viewModel.logger.e("select(), e:$e")
        onFail(-1, e.message ?: "请求失败，请稍后重试")
    }
}
