package com.brarimex.data.network.response.model

/**
 * 接收ai消息模型类
 */
data class AIChatReceivedMessage(
    val answer: String,
    val conversation_id: String,
    val created_at: Int,
    val event: String,
    val id: String,
    val message_id: String,
    val metadata: Metadata,
    val mode: String,
    val task_id: String
)
