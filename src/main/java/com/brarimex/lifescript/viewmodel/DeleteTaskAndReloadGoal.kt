/*
 * Deletes one task and then reloads its goal detail twice: the first reload hands the task list to
 * onComplete right away, and after a two-second pause a second reload passes the whole detail to
 * onSuccess. onStart runs once before anything else, and each failure goes to onFail.
 */
package com.brarimex.lifescript.viewmodel

import com.brarimex.data.network.request.UserTargetDetailRequest
import com.brarimex.data.network.response.model.UserGoalTaskResp
import com.brarimex.data.network.response.model.UserTargetDetail
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

internal class DeleteTaskAndReloadGoal(
    private val onStart: () -> Unit,
    private val viewModel: MainViewModel,
    private val taskId: Int,
    private val onComplete: (List<UserGoalTaskResp>) -> Unit,
    private val userGoalId: Int,
    private val onSuccess: (UserTargetDetail) -> Unit,
    private val onFail: (Int, String) -> Unit
) {
    suspend fun CoroutineScope.invoke() {
        try {
            onStart()
            val deleteResp = viewModel.taskApi.delete(taskId)
            // Reloading happens only when the server code is 0 and data is true; a null data
            // throws and ends in the catch below.
            if (deleteResp.code == 0 && deleteResp.data!!) {
                val detailResp = viewModel.targetApi.detail(
                    UserTargetDetailRequest(
                        userGoalId = userGoalId.toString()
                    )
                )
                // The first reload's code is not checked, and a missing task list becomes an empty
                // list.
                onComplete(detailResp.data?.userGoalTaskResp ?: emptyList())

                // 延迟2秒后重新刷新目标详情
                delay(2000)
                val finalResp = viewModel.targetApi.detail(
                    UserTargetDetailRequest(
                        userGoalId = userGoalId.toString()
                    )
                )
                if (finalResp.code == 0) {
                    onSuccess(finalResp.data!!)
                } else {
                    onFail(finalResp.code, finalResp.msg ?: "")
                }
            } else {
                onFail(deleteResp.code, deleteResp.msg ?: "")
            }
        } catch (e: Exception) {
            onFail(-1, e.message ?: "请求失败，请稍后重试")
        }
    }
}
