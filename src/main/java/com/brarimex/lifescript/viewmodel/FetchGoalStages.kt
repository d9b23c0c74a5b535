/*
 * Loads the stage list for one user goal from viewModel.targetApi, calling onStart first, then
 * onSuccess with the list when code is 0, or onFail with the server code and message.
 */
package com.brarimex.lifescript.viewmodel

import com.brarimex.data.network.response.model.GoalStageResp
import kotlinx.coroutines.CoroutineScope

internal class FetchGoalStages(
    private val onStart: () -> Unit,
    private val viewModel: MainViewModel,
    private val userGoalId: Long,
    private val onSuccess: (List<GoalStageResp>) -> Unit,
    private val onFail: (Int, String) -> Unit
) {
    suspend fun CoroutineScope.invoke() {
        try {
            onStart()
            val resp = viewModel.targetApi.getGoalStageByUserGoalId(userGoalId)
            if (resp.code == 0) {
                onSuccess(resp.data!!)
            } else {
                onFail(resp.code, resp.msg ?: "")
            }
        } catch (e: Exception) {
            // Exceptions are logged before being reported as code -1.
            viewModel.logger.e("getGoalStageByUserGoalId(), e:$e")
            onFail(-1, e.message ?: "请求失败，请稍后重试")
        }
    }
}
