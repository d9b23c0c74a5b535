/*
 * Loads target candidates for one user goal through targetApi; a nonzero code goes to onFail with
 * the server message, and an exception goes to onFail with code -1.
 */
package com.brarimex.lifescript.viewmodel

import com.brarimex.data.network.request.UserTargetCandidateRequest
import com.brarimex.data.network.response.model.UserTargetCandidateList

suspend fun MainViewModel.LoadTargetCandidatesCoroutine(
    onStart: () -> Unit,
    userGoalId: Int,
    onSuccess: (UserTargetCandidateList) -> Unit,
    onFail: (code: Int, msg: String) -> Unit
) {
    try {
        onStart()
        // Only the goal id is set; the other three request fields are null.
        val response = targetApi.candidate(
            UserTargetCandidateRequest(null, null, null, userGoalId)
        )
        if (response.code == 0) {
            onSuccess(response.data!!)
        } else {
            onFail(response.code, response.msg ?: "")
        }
    } catch (e: Exception) {
        onFail(-1, e.message ?: "请求失败，请稍后重试")
    }
}
