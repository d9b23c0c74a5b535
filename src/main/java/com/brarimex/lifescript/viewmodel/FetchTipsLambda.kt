/*
 * Fetches tips for the view model's current task and user goal, returning null when the request
 * throws.
 */
package com.brarimex.lifescript.viewmodel

import com.brarimex.data.network.response.CommonResponse

class FetchTipsLambda(
    private val model: TaskChatViewModel
) : suspend () -> CommonResponse<String>? {
    override suspend fun invoke(): CommonResponse<String>? {
        return try {
            model.taskApi.getTips(model.taskId, model.userGoalId)
        } catch (e: Exception) {
            null
        }
    }
}
