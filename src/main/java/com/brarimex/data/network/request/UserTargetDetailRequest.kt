/*
 * Holds goal fields that all default to null, with userGoalId as a String.
 */
package com.brarimex.data.network.request

data class UserTargetDetailRequest(
    val goalId: Int? = null,
    val goalName: String? = null,
    val goalStatus: Int? = null,
    val userGoalId: String? = null
)
