/*
 * Immutable data class of ten required fields, five Int and five String, with none nullable.
 */
package com.brarimex.data.network.request

data class AgentConsumeRequest(
    val agentId: String,
    val conversationId: String,
    val discountPrice: Int,
    val messageContent: String,
    val messageId: String,
    val messageType: Int,
    val payPrice: Int,
    val price: Int,
    val userId: Int,
    val userIp: String
)
