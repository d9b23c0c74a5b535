/*
 * Adapts each task endpoint to an ApiResponse with one shared pattern: call the api, treat code 0
 * as success, pass the msg of any other code through as Error, and turn any caught exception into
 * Error with fallback text. The methods differ in how they handle a null data field. add, delete
 * and update force it to be non-null, so a missing payload becomes an exception that is caught as
 * Error. getSuggested, getEstimate and getTips substitute an empty list or an empty string
 * instead. No state is held beyond the injected api.
 */
package com.brarimex.data.network.repository.impl

import com.brarimex.data.network.api.TaskApi
import com.brarimex.data.network.repository.TaskRepository
import com.brarimex.data.network.request.TaskRequest
import com.brarimex.data.network.response.ApiResponse

class TaskRepositoryImpl(private val api: TaskApi) : TaskRepository {
    override suspend fun add(request: TaskRequest): ApiResponse<Int> {
        return try {
            val response = api.add(request)
            if (response.code == 0) {
                // Example: a reply with code 0 and null data throws on !!, and the catch turns it
                // into Error rather than Success.
                ApiResponse.Success(response.data!!)
            } else {
                ApiResponse.Error(response.msg)
            }
        } catch (e: Exception) {
            ApiResponse.Error(e.message ?: "请求失败，请稍后重试")
        }
    }

    override suspend fun delete(id: Int): ApiResponse<Boolean> {
        return try {
            val response = api.delete(id)
            if (response.code == 0) {
                ApiResponse.Success(response.data!!)
            } else {
                ApiResponse.Error(response.msg)
            }
        } catch (e: Exception) {
            ApiResponse.Error(e.message ?: "请求失败，请稍后重试")
        }
    }

    override suspend fun getSuggested(
        token: String,
        taskId: Int,
        messageId: Int,
        userGoalId: Int
    ): ApiResponse<List<String>> {
        return try {
            val response = api.getSuggested(token, taskId, messageId, userGoalId)
            if (response.code == 0) {
                // A success with no suggestions still reports Success holding an empty list, so
                // callers cannot tell it apart from a null payload.
                ApiResponse.Success(response.data ?: emptyList())
            } else {
                ApiResponse.Error(response.msg)
            }
        } catch (e: Exception) {
            // Unlike add, delete and update, the fallback message here is in English.
            ApiResponse.Error(e.message ?: "An unknown error occurred")
        }
    }

    override suspend fun getEstimate(taskId: Int, userGoalId: Int): ApiResponse<String> {
        return try {
            val response = api.getEstimate(taskId, userGoalId)
            if (response.code == 0) {
                // An absent estimate is reported as Success with an empty string.
                ApiResponse.Success(response.data ?: "")
            } else {
                ApiResponse.Error(response.msg)
            }
        } catch (e: Exception) {
            ApiResponse.Error(e.message ?: "An unknown error occurred")
        }
    }

    override suspend fun getTips(taskId: Int, userGoalId: Int): ApiResponse<String> {
        return try {
            val response = api.getTips(taskId, userGoalId)
            if (response.code == 0) {
                ApiResponse.Success(response.data ?: "")
            } else {
                ApiResponse.Error(response.msg)
            }
        } catch (e: Exception) {
            ApiResponse.Error(e.message ?: "An unknown error occurred")
        }
    }

    override suspend fun update(request: TaskRequest): ApiResponse<Boolean> {
        return try {
            val response = api.update(request)
            if (response.code == 0) {
                ApiResponse.Success(response.data!!)
            } else {
                ApiResponse.Error(response.msg)
            }
        } catch (e: Exception) {
            ApiResponse.Error(e.message ?: "请求失败，请稍后重试")
        }
    }
}
