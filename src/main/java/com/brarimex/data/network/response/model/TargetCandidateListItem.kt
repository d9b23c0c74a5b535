package com.brarimex.data.network.response.model

/**
 * Immutable task row tying a user and user goal to a stage, status and progress.
 */
data class TargetCandidateListItem(
    val expectCompleteDay: Int,
    val id: Int,
    val profferDegree: String,
    val stageName: String,
    val stageProgress: Int,
    val taskName: String,
    val taskStatus: Int,
    val userGoalId: Int,
    val userId: Int
)
