/*
 * Suspend calls for chat records: create, get and getAI, each taking its own request type.
 */
package com.brarimex.data.network.repository

import com.brarimex.data.network.request.ChatRecordCreateRequest
import com.brarimex.data.network.request.ChatRecordGetAIRequest
import com.brarimex.data.network.request.ChatRecordGetRequest
import com.brarimex.data.network.response.ApiResponse
import com.brarimex.data.network.response.model.ChatRecordGet

interface ChatRepository {
    /**
     * create yields an Int, get yields a ChatRecordGet, and getAI yields a raw String rather than
     * a model.
     */
    suspend fun create(request: ChatRecordCreateRequest):  ApiResponse<Int>
    suspend fun get( request: ChatRecordGetRequest): ApiResponse<ChatRecordGet>
    suspend fun getAI(request: ChatRecordGetAIRequest): ApiResponse<String>
}
