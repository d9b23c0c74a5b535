/*
 * Holds one stored chat exchange: the user's query and its hash, the model's response and data,
 * timing strings, token count and identifiers.
 */
package com.brarimex.data.network.response.model

data class ChatRecordGet(
    val agentId: String,
    val appName: String,
    val comment: String,
    val createTime: String,
    val id: Int,
    val modelResponse: String,
    val modelResponseData: String,
    val queryTime: String,
    val responseTime: String,
    val tokens: Int,
    val userId: Int,
    val userQuery: String,
    val userQueryMd5: String
)
