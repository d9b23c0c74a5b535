/*
 * Sends suspend Retrofit calls to a chat service: list a user's conversations, page through one
 * conversation's message history, and post a chat message. Each call takes its Authorization
 * header value as an argument, so callers must supply it every time.
 */
package com.brarimex.data.network.api

import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.Query

import com.brarimex.data.network.request.AIChatRequest
import com.brarimex.data.network.response.model.AIChatReceivedMessage
import com.brarimex.data.network.response.model.AIConversations
import com.brarimex.data.network.response.model.AIMessage

/**
 * Retrofit leaves out a query parameter whose value is null, so conversation sends no userGoalId
 * unless one is given.
 */
interface AIChatApi {
  /**
   * 获取 <会话列表>
   */
  @GET("/v1/conversations")
  @Headers("Content-Type: application/json")
  suspend fun conversation(
    @Header("Authorization") token: String,
    @Query("user") userId: String,// 用户标识
    @Query("limit") limit: Int,  // 返回条数
    @Query("userGoalId") userGoalId: Int? = null  // 用户的个人计划id
  ): AIConversations

  /**
   * 获取 <消息历史>
   */
  @GET("/v1/messages")
  @Headers("Content-Type: application/json")
  suspend fun messages(
    @Header("Authorization") token: String,
    @Query("conversation_id") conversationId: String,// 会话 ID
    @Query("limit") limit: Int,               // 返回条数
    @Query("user") user: String,   // 用户标识
  ): AIMessage

  /**
   * 发送对话信息
   */
  @Headers("Content-Type: application/json")
  @POST("/v1/chat-messages")
  suspend fun chatMessages(
    @Header("Authorization") token: String,
    @Body request: AIChatRequest
  ): AIChatReceivedMessage

}
