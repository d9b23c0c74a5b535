/*
 * Suspends on the target API's stage-creation call and returns its CommonResponse carrying a Long
 * unchanged.
 */
package com.brarimex.lifescript.ui.dialog

import com.brarimex.data.network.api.TargetApi
import com.brarimex.data.network.request.GoalStageSaveRequest
import com.brarimex.data.network.response.CommonResponse

suspend fun addActionCoroutine(api: TargetApi, request: GoalStageSaveRequest): CommonResponse<Long> {
    return api.createGoalStage(request)
}
