/*
 * Deletes one user goal through targetApi and reports the result via callbacks: onStart first,
 * then onSuccess with the returned flag on code 0, otherwise onFail with the server code and
 * message.
 */
package com.brarimex.lifescript.viewmodel

import com.brarimex.data.network.request.UserTargetDeleteRequest

suspend fun CompletedTargetViewModel.DeleteTargetCoroutine(
    onStart: () -> Unit,
    userGoalId: Int,
    onSuccess: (deleted: Boolean) -> Unit,
    onFail: (code: Int, msg: String) -> Unit
) {
    try {
        onStart()
        val response =
            targetApi.delete(UserTargetDeleteRequest(userGoalId = userGoalId))
        if (response.code == 0) {
            onSuccess(response.data!!)
        } else {
            onFail(response.code, response.msg ?: "")
        }
    } catch (e: Exception) {
        // Any exception, including one thrown by onStart, reaches onFail with code -1 before it is
        // logged.
        onFail(-1, e.message ?: "请求失败，请稍后重试")
        logger.e(e, "delete(), e:${e.message}")
    }
}
