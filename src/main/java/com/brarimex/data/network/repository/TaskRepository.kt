/*
 * Declares suspend calls for tasks: add returns an Int, update and delete return Booleans, and
 * three reads are keyed by a task id together with a user goal id.
 */
package com.brarimex.data.network.repository

import com.brarimex.data.network.request.TaskRequest
import com.brarimex.data.network.response.ApiResponse

interface TaskRepository {
    suspend fun add(request: TaskRequest): ApiResponse<Int>

    suspend fun update(request: TaskRequest): ApiResponse<Boolean>

    suspend fun delete(id: Int): ApiResponse<Boolean>

    suspend fun getEstimate(taskId: Int, userGoalId: Int): ApiResponse<String>

    suspend fun getTips(taskId: Int, userGoalId: Int): ApiResponse<String>

    /**
     * The only call that takes an explicit token string and a message id besides the task and goal
     * ids, and it returns a list of strings.
     */
    suspend fun getSuggested(
        token: String,
        taskId: Int,
        messageId: Int,
        userGoalId: Int
    ): ApiResponse<List<String>>
}
