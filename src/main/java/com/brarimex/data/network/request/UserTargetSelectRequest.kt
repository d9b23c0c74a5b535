/*
 * Holds four optional goal identifiers, each defaulting to null when omitted.
 */
package com.brarimex.data.network.request

data class UserTargetSelectRequest(
    val userGoalId: String? = null,
    val coreGoal: Int? = null,
    val goalId: Int? = null,
    val goalStageId: Int? = null
)
