/*
 * Kotlin data class holding one chat record: user query, model response, string timestamps, token
 * count and ids, with generated equality and copy.
 */
package com.brarimex.data.network.request

data class ChatRecordCreateRequest(
    val agentId: String,
    val appName: String,
    val comment: String,
    val conversationId: String,
    val id: Int,
    val messageId: String,
    val modelResponse: String,
    val modelResponseData: String,
    val queryTime: String,
    val responseTime: String,
    val tokens: Int,
    val userId: Int,
    val userQuery: String,
    val userQueryMd5: String
)
