/*
 * Models one user action tied to a named goal and task.
 */
package com.brarimex.data.network.response

/**
 * actionTime is a list of integers rather than one value, and finishTime may be null.
 */
data class UserAction(
    val id: Long,
    val userId: Long,
    val actionTime: List<Int>,
    val userGoalId: Long,
    val userGoalName: String,
    val goalTaskId: Long,
    val goalTaskName: String,
    val actionName: String,
    val actionPriority: Double,
    val actionCostTime: Int,
    val actionCostTimeShow: String,
    val actionStatus: Int,
    val finishTime: Long?,
    val createTime: Long
)
