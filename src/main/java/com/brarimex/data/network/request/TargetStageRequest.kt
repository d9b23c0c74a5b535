/*
 * Holds a goal id, name and status; userGoalId is nullable and must still be passed.
 */
package com.brarimex.data.network.request

data class TargetStageRequest(val goalId: Int,val goalName: String,val goalStatus: Int,val userGoalId: Int?)
