package com.brarimex.data.network.response.model

/**
 * @description 好目标阶段信息
 */
data class UserTargetStage(
    val goalName: String,
    val stageDataList: List<StageData>
)
