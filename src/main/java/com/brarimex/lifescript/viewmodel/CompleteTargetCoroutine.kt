/*
 * Sends a completion request for one user goal and reports back through callbacks: onStart first,
 * then onSuccess with the returned name on code 0, or onFail with a code and message.
 */
package com.brarimex.lifescript.viewmodel

import com.brarimex.data.cache.UserCache
import com.brarimex.data.network.request.UserTargetCompleteRequest

/**
 * 完成目标协程
 * */
suspend fun CompleteTargetCoroutine(
    onStart: () -> Unit,
    model: TargetDetailViewModel,
    userGoalId: Int,
    onSuccess: (name: String) -> Unit,
    onFail: (code: Int, msg: String) -> Unit
) {
    try {
        onStart()
        val request = UserTargetCompleteRequest(userGoalId = userGoalId)
        val res = model.targetApi.complete(request)
        if (res.code == 0) {
            // Resets the cached last-viewed goal id to -1 once completion succeeds, before
            // onSuccess runs.
            UserCache.saveLastViewedGoalId(-1)
            // A null data field throws here and lands in the catch, so the caller gets onFail with
            // code -1.
            onSuccess(res.data!!)
        } else {
            onFail(res.code, res.msg ?: "")
        }
    } catch (e: Exception) {
        model.logger.e(e, "complete(), e:${e.message}")
        onFail(-1, e.message?:"请求失败，请稍后重试")
    }
}
