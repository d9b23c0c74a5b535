/*
 * No defaults: all four fields must be passed, and only goalName is non-null.
 */
package com.brarimex.data.network.request

data class UserTargetUserAssessRequest(
    val goalId: Int?,
    val goalName: String,
    val goalStatus: Int?,
    val userGoalId: String?
)
