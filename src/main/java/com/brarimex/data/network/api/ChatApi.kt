package com.brarimex.data.network.api

import com.brarimex.data.network.request.ChatRecordCreateRequest
import com.brarimex.data.network.request.ChatRecordGetAIRequest
import com.brarimex.data.network.request.ChatRecordGetRequest
import com.brarimex.data.network.response.CommonResponse
import com.brarimex.data.network.response.model.ChatRecordGet
import retrofit2.http.Body
import retrofit2.http.Headers
import retrofit2.http.POST

/**
 * 星座聊天
 */
interface ChatApi {
    /**
     * 创建一个新的会话回参
     */
    @Headers("Content-Type: application/json")
    @POST("/app-api/agent/chat-record/create")
    suspend fun create(@Body request: ChatRecordCreateRequest): CommonResponse<Int>

    /**
     * 获取当前用户的聊天历史会话列表/会话历史回参
     */
    @Headers("Content-Type: application/json")
    @POST("/app-api/agent/chat-record/get")
    suspend fun get(@Body request: ChatRecordGetRequest): CommonResponse<ChatRecordGet>

    /**
     * 根据历史聊天记录ID获取智能体对话内容回参
     */
    @Headers("Content-Type: application/json")
    @POST("/app-api/agent/chat-record/get-ai")
    suspend fun getAI(@Body request: ChatRecordGetAIRequest): CommonResponse<String>
}
