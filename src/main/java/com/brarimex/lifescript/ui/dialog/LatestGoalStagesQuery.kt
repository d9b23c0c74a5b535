package com.brarimex.lifescript.ui.dialog

/**
 * 获取最新阶段数据
 *
 * 注意：此函数用于 AddStageDialog 获取最新阶段列表
 *
 * @param api TargetApi 接口实例
 * @param userGoalId 用户目标ID
 * @return CommonResponse<List<GoalStageResp>> 最新阶段列表响应
 */
internal suspend fun LatestGoalStagesQuery(
    api: com.brarimex.data.network.api.TargetApi,
    userGoalId: Long
): com.brarimex.data.network.response.CommonResponse<List<com.brarimex.data.network.response.model.GoalStageResp>> {
    // This is the same endpoint as GoalStageQuery, kept for AddStageDialog. The response is
    // returned unchanged.
    return api.getGoalStageByUserGoalId(userGoalId)
}
