/*
 * Sends one coach-build request via viewModel.coachApi, calling onStart first, then onSuccess with
 * the returned string when code is 0, or onFail with the server code and message.
 */
package com.brarimex.lifescript.viewmodel

import com.brarimex.data.network.request.CoachBuildRequest
import kotlinx.coroutines.CoroutineScope

internal class BuildCoachPlan(
    private val onStart: () -> Unit,
    private val viewModel: EditUserInfoViewModel,
    private val request: CoachBuildRequest,
    private val onSuccess: (String) -> Unit,
    private val onFail: (Int, String) -> Unit
) {
    suspend fun CoroutineScope.invoke() {
        try {
            onStart()
            val resp = viewModel.coachApi.build(request)
            if (resp.code == 0) {
                onSuccess(resp.data!!)
            } else {
                onFail(resp.code, resp.msg ?: "")
            }
        } catch (e: Exception) {
            // Exceptions, including null data on code 0, are reported as code -1.
            onFail(-1, e.message ?: "请求失败，请稍后重试")
        }
    }
}
