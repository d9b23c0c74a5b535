/*
 * Seven-field data class pairing a user query with user, agent, app and creation time.
 */
package com.brarimex.data.network.request

data class ChatRecordGetAIRequest(
    val agentId: String,
    val appName: String,
    val createTime: String,
    val id: Int,
    val userId: Int,
    val userQuery: String,
    val userQueryMd5: String
)
