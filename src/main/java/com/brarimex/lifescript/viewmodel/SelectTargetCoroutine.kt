package com.brarimex.lifescript.viewmodel

import com.brarimex.data.network.request.UserTargetSelectRequest

/**
 * 选择目标协程
 * */
suspend fun SelectTargetCoroutine(
    onStart: () -> Unit,
    goalId: Int,
    goalStageId: Int,
    model: UserInfoViewModel,
    onSuccess: (userGoalId: Int) -> Unit,
    onFail: (code: Int, msg: String) -> Unit
) {
    try {
        onStart()
        val request = UserTargetSelectRequest(type = 1, goalId = goalId, goalStageId = goalStageId)
        val res = model.targetApi.select(request)
        if (res.code == 0) {
            onSuccess(res.data!!)
        } else {
            // A null msg falls back to a generic text. A thrown error or null data reports code -1
            // and is not logged.
            onFail(res.code, res.msg?:"操作失败")
        }
    } catch (e: Exception) {
        onFail(-1, e.message?:"请求失败，请稍后重试")
    }
}
