package com.brarimex.data.network.response.model

/**
 * 接收文件消息模型类
 */
data class AIMessageFile(
    val type: String,
    val transfer_method: String,
    val url: String
)
