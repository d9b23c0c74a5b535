/*
 * Same fields as ChatRecordGetAIRequest, yet a distinct type, so the two never compare equal.
 */
package com.brarimex.data.network.request

data class ChatRecordGetRequest(
    val agentId: String,
    val appName: String,
    val createTime: String,
    val id: Int,
    val userId: Int,
    val userQuery: String,
    val userQueryMd5: String
)
