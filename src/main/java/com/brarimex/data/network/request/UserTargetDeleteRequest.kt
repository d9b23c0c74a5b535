/*
 * Has the same fields as the complete request, and only userGoalId, an Int, is required.
 */
package com.brarimex.data.network.request

data class UserTargetDeleteRequest(
    val goalId: Int? = null,
    val goalName: String? = null,
    val goalStatus: Int? = null,
    val userGoalId: Int
)
