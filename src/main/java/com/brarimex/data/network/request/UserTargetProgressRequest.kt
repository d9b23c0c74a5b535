/*
 * Unlike the other goal requests, every field here is required and non-null.
 */
package com.brarimex.data.network.request

data class UserTargetProgressRequest(
    val goalId: Int,
    val goalName: String,
    val goalStatus: Int,
    val userGoalId: Int
)
