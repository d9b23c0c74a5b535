package com.brarimex.lifescript.viewmodel

import com.brarimex.data.network.response.CommonResponse

/**
 * Fetches the estimate for the current task and goal; returns null when the request fails.
 */
suspend fun TaskChatViewModel.getEstimate(): CommonResponse<String>? = try {
    // Only a thrown exception yields null. A non-zero response code is returned as is.
    taskApi.getEstimate(taskId, userGoalId)
} catch (e: Exception) {
    null
}
