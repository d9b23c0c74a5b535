/*
 * Holds one action item received over the network, linked to a user, a goal and a goal task.
 */
package com.brarimex.data.network.response

/**
 * The name fields, actionTime, actionCostTimeShow and finishTime are nullable, while every other
 * field is required.
 */
data class ActionItemResponse(
    val id: Long,
    val userId: Long,
    val actionTime: List<Int>?,
    val userGoalId: Long,
    val userGoalName: String?,
    val goalTaskId: Long,
    val goalTaskName: String?,
    val actionName: String?,
    val actionPriority: Double,
    val actionCostTime: Int,
    val actionCostTimeShow: String?,
    val actionStatus: Int,
    val finishTime: Long?,
    val createTime: Long
)
