/*
 * Requires assessTaskNo; userGoalId is optional and defaults to null.
 */
package com.brarimex.data.network.request

data class UserTargetAssessRequest(
    val assessTaskNo: String,
    val userGoalId: String? = null
)
