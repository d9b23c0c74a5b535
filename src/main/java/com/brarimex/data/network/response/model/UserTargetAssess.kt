/*
 * Models a goal assessment read from a network response.
 */
package com.brarimex.data.network.response.model

/**
 * Progress and its maximum are the only non-null fields; every other field, including the goal
 * list, may be absent.
 */
data class UserTargetAssess(
    val assessAdvise: String?,
    val assessProgress: Double,
    val assessProgressMax: Double,
    val assessReason: String?,
    val goalAssessList: List<GoalAssessItem>?,
    val goalId: Int?,
    val healthDegree: Double?,
    val healthDegreeMax: Double?,
    val otherUserRatio: Double?,
    val showCoreGoal: Boolean?,
    val showLockGoal: Boolean?,
    val userGoalId: String?
)
