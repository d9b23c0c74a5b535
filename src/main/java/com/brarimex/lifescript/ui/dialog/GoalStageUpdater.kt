package com.brarimex.lifescript.ui.dialog

/**
 * 更新阶段
 *
 * 功能：更新阶段信息。
 *
 * @param api TargetApi 接口实例
 * @param request 阶段更新请求 GoalStageUpdateRequest
 * @return CommonResponse<Boolean> 更新结果响应
 */
internal suspend fun GoalStageUpdater(
    api: com.brarimex.data.network.api.TargetApi,
    request: com.brarimex.data.network.request.GoalStageUpdateRequest
): com.brarimex.data.network.response.CommonResponse<Boolean> {
    // Returns the response as is. Callers treat data == true as success.
    return api.updateGoalStage(request)
}
