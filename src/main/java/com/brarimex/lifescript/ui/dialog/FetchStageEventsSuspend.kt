package com.brarimex.lifescript.ui.dialog

import com.brarimex.data.network.api.TargetApi
import com.brarimex.data.network.request.UserTargetDataRequest
import com.brarimex.data.network.response.CommonResponse
import com.brarimex.data.network.response.model.StageEvent

/**
 * 挂起函数：拉取目标的阶段事件列表
 */
suspend fun GoalTipsDialog.fetchStageEvents(): CommonResponse<MutableList<StageEvent>> {
    // lazyDefault must hold a TargetApi, or the cast throws. The call suspends until stageEvents
    // returns.
    val api = lazyDefault.value as TargetApi
    val req = UserTargetDataRequest(
        targetId = goalId,
    )
    return api.stageEvents(req)
}
