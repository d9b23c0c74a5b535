package com.brarimex.lifescript.ui.dialog

import com.brarimex.data.network.api.TargetApi
import com.brarimex.data.network.request.UserTargetDataRequest
import com.brarimex.data.network.response.CommonResponse
import com.brarimex.data.network.response.model.StageEvent

/**
 * 挂起函数：拉取目标的阶段事件列表
 */
suspend fun GoalTipsDialog.fetchStageEvents(): CommonResponse<List<StageEvent>> {
    // providedValue must hold a TargetApi, or the cast throws. The call suspends until stageEvents
    // returns.
    val api = providedValue as TargetApi
    val req = UserTargetDataRequest(
        userGoalId = goalId,
    )
    return api.stageEvents(req)
}
