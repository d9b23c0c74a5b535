/*
 * Carries an action's name, cost time and priority; goal and task links default to null.
 */
package com.brarimex.data.network.request

data class CreateUserActionRequest(
    val actionName: String,
    val actionCostTime: Int,
    val actionPriority: Int,
    val userGoalId: Long? = null,
    val goalTaskId: Long? = null,
    val userGoalName: String? = null
)
