/*
 * Holds goal fields that are all optional and default to null, with goalId as a String.
 */
package com.brarimex.data.network.request

data class UserTargetDataRequest(
    val goalId:String?= null,
    val goalName: String? = null,
    val goalStatus: Int? = null,
    val userGoalId: Int? = null
)
