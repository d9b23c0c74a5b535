/*
 * Holds the fields of a goal stage to be saved; every field may be null.
 */
package com.brarimex.data.network.request

data class GoalStageSaveRequest(
    val goalId: Long?,
    val stageName: String?,
    val stageDesc: String?,
    val stageType: Int?,
    val stageIndex: Int?,
    val stageBeginValue: Double?,
    val stageEndValue: Double?,
    val color: String?,
)
