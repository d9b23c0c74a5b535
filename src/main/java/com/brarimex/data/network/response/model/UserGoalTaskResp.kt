package com.brarimex.data.network.response.model

/**
 * A task of a user goal as listed in the goal detail; name and progress are edited in place before
 * the update request.
 */
data class UserGoalTaskResp(
    val id: Int,
    var taskName: String,
    var stageProgress: Int,
    val profferDegree: String?,
    val userGoalId: Int
)
