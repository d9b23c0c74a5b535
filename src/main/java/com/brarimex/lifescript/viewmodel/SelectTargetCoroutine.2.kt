package com.brarimex.lifescript.viewmodel

import com.brarimex.data.network.request.UserTargetSelectRequest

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
        val ret = model.targetApi.select(req = request)
        if (ret.code == 0) {
            // Null data on code 0 throws and reaches onFail as code -1.
            onSuccess.invoke(ret.data!!)
        } else {
            // A null server msg gets fixed fallback text.
            onFail.invoke(ret.code, ret.msg ?: "操作失败")
        }
    } catch (e: Exception) {
        onFail.invoke(-1, e.message ?: "请求失败，请稍后重试")
    }
}
