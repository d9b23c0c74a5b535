/*
 * Adapts ChatApi calls to ApiResponse results, with the same rule in each method: code 0 returns
 * the unwrapped data as Success, any other code returns Error with the server's msg, and a thrown
 * exception becomes Error with its message or a fixed fallback. Request objects are passed to the
 * API unchanged.
 */
package com.brarimex.data.network.repository.impl

import com.brarimex.data.network.api.ChatApi
import com.brarimex.data.network.repository.ChatRepository
import com.brarimex.data.network.request.ChatRecordCreateRequest
import com.brarimex.data.network.request.ChatRecordGetAIRequest
import com.brarimex.data.network.request.ChatRecordGetRequest
import com.brarimex.data.network.response.ApiResponse
import com.brarimex.data.network.response.model.ChatRecordGet

class ChatRepositoryImpl(private val chatApi: ChatApi) : ChatRepository {

    override suspend fun get(request: ChatRecordGetRequest): ApiResponse<ChatRecordGet> {
        return try {
            val response = chatApi.get(request)
            if (response.code == 0) {
                ApiResponse.Success(response.data!!)
            } else {
                ApiResponse.Error(response.msg)
            }
        } catch (e: Exception) {
            ApiResponse.Error(e.message ?: "请求失败，请稍后重试")
        }
    }

    override suspend fun getAI(request: ChatRecordGetAIRequest): ApiResponse<String> {
        return try {
            val response = chatApi.getAI(request)
            if (response.code == 0) {
                // Here data is a String; if code is 0 but data is null, the !! throw is caught
                // below and returned as an Error.
                ApiResponse.Success(response.data!!)
            } else {
                ApiResponse.Error(response.msg)
            }
        } catch (e: Exception) {
            ApiResponse.Error(e.message ?: "请求失败，请稍后重试")
        }
    }

    override suspend fun create(request: ChatRecordCreateRequest): ApiResponse<Int> {
        return try {
            val response = chatApi.create(request)
            if (response.code == 0) {
                // The Int from a successful create is returned as is; this repository does not
                // interpret it.
                ApiResponse.Success(response.data!!)
            } else {
                ApiResponse.Error(response.msg)
            }
        } catch (e: Exception) {
            ApiResponse.Error(e.message ?: "请求失败，请稍后重试")
        }
    }
}
