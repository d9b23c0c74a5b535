package com.brarimex.data.network.response.model

/**
 * One stage of a user's goal; begin and end values are percentages (0 to 100), recalculated in
 * place when stages are re-spread.
 */
data class GoalStageResp(
    val id: Long? = null,
    val goalId: Long? = null,
    val userGoalId: Long? = null,
    var stageIndex: Int? = null,
    val stageName: String? = null,
    val stageDesc: String? = null,
    val stageGoal: String? = null,
    val stageType: Int? = null,
    var stageBeginValue: Double? = null,
    var stageEndValue: Double? = null,
    val color: String? = null
)
