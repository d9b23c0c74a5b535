/*
 * Holds a task's name, progress and goal id; id and profferDegree default to null.
 */
package com.brarimex.data.network.request

data class TaskRequest(
    val id: Int? = null,
    val profferDegree: String? = null,
    val stageProgress: Int,
    val taskName: String,
    val userGoalId: String
)
