/*
 * Two variants submit a goal selection through targetApi.select and pass the returned Int to
 * onSuccess. The first names the goal by goalId and goalStageId, and the second by a userGoalId
 * string. Both keep the server's code on failure but fall back to "操作失败" when msg is null, and
 * both map any exception to code -1.
 */
package com.brarimex.lifescript.viewmodel

import com.brarimex.data.network.request.UserTargetSelectRequest

/**
 * 选择目标协程
 * */
suspend fun SelectTargetCoroutine(
    onStart: () -> Any?,
    goalId: Int,
    goalStageId: Int,
    model: UserInfoViewModel,
    onSuccess: (userGoalId: Int) -> Any?,
    onFail: (code: Int, msg: String) -> Unit
) {
    try {
        onStart()
        val request = UserTargetSelectRequest(goalId = goalId, goalStageId = goalStageId)
        val res = model.targetApi.select(request)
        if (res.code == 0) {
            onSuccess(res.data!!)
        } else {
            onFail(res.code, res.msg?:"操作失败")
        }
    } catch (e: Exception) {
        // Exceptions are passed to onFail without being logged.
        onFail(-1, e.message?:"请求失败，请稍后重试")
    }
}

/**
 * Follows the same flow as SelectTargetCoroutine, but builds the request from userGoalId alone,
 * and its callbacks return Unit rather than Any?.
 */
suspend fun selectTargetCoroutine(
    onStart: () -> Unit,
    userGoalId: String,
    model: UserInfoViewModel,
    onSuccess: (id: Int) -> Unit,
    onFail: (code: Int, msg: String) -> Unit
) {
    try {
        onStart.invoke()
        val request = UserTargetSelectRequest(
            userGoalId = userGoalId
        )
        val ret = model.targetApi.select(request = request)
        if (ret.code == 0) {
            onSuccess.invoke(ret.data!!)
        } else {
            onFail.invoke(ret.code, ret.msg ?: "操作失败")
        }
    } catch (e: Exception) {
        onFail.invoke(-1, e.message ?: "请求失败，请稍后重试")
    }
}
