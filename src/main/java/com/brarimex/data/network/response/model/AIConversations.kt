package com.brarimex.data.network.response.model

import com.google.gson.annotations.SerializedName

/**
 * AI返回的对话数据集合
 */
data class AIConversations(
    @SerializedName("data")
    val list: List<ConversationsData>,

    val has_more:Boolean,

    val limit:  Int
)
