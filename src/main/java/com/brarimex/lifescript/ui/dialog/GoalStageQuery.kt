package com.brarimex.lifescript.ui.dialog

/**
 * 查询阶段
 *
 * 功能：获取指定用户目标的阶段列表
 *
 * @param api TargetApi 接口实例
 * @param userGoalId 用户目标ID
 * @return CommonResponse<List<GoalStageResp>> 阶段列表响应
 */
internal suspend fun GoalStageQuery(
    api: com.brarimex.data.network.api.TargetApi,
    userGoalId: Long
): com.brarimex.data.network.response.CommonResponse<List<com.brarimex.data.network.response.model.GoalStageResp>> {
    // Passes the response through unchanged; callers check data for null themselves.
    return api.getGoalStageByUserGoalId(userGoalId)
}
