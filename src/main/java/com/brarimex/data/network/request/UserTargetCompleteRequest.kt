/*
 * Carries a goal's id, name and status, where only userGoalId must be supplied.
 */
package com.brarimex.data.network.request

data class UserTargetCompleteRequest(
    val goalId: Int?=null,
    val goalName: String?=null,
    val goalStatus: Int?=null,
    val userGoalId: Int
)
