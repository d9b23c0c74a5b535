/*
 * Carries a stage id with the goal stage fields for an update; every field may be null.
 */
package com.brarimex.data.network.request

data class GoalStageUpdateRequest(
    val id: Long?,
    val goalId: Long?,
    val stageName: String?,
    val stageDesc: String?,
    val stageType: Int?,
    val stageIndex: Int?,
    val stageBeginValue: Double?,
    val stageEndValue: Double?,
    val color: String?
)
