/*
 * Carries message, agent and conversation details plus optional pricing and user data for a
 * consume request.
 */
package com.brarimex.data.network.request

/**
 * The last five parameters default to null, so callers can omit them.
 */
data class CoachConsumeRequest(
    val messageId: String,
    val messageContent: String,
    val messageType: String,
    val agentId: String,
    val conversationId: String?,
    val discountPrice: Float? = null,
    val payPrice: Float? = null,
    val price: Float? = null,
    val userId: String? = null,
    val userIp: String? = null,
)
