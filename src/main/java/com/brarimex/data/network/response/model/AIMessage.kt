package com.brarimex.data.network.response.model

import com.google.gson.annotations.SerializedName

/**
 * 聊天记录消息的集合
 */
data class AIMessage(
    @SerializedName("data")
    var list: List<AIMessageData>,
    val has_more: Boolean,
    val limit: Int
)
