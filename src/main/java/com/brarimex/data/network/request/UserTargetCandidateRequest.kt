/*
 * Only userGoalId, an Int here, is required; goal fields default to null.
 */
package com.brarimex.data.network.request

data class UserTargetCandidateRequest(
    val goalId: Int? = null,
    val goalName: String? = null,
    val goalStatus: Int? = null,
    val userGoalId: Int
)
