/*
 * Goal fields default to null; only userGoalId must be supplied, as an Int.
 */
package com.brarimex.data.network.request

data class UserTargetStageRequest(
    val goalId: Int? = null,
    val goalName: String? = null,
    val goalStatus: Int? = null,
    val userGoalId: Int
)
