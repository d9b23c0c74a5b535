package com.brarimex.data.network.response.model

/**
 * @Description: 本次回复消耗的 token 数
 */
data class Usage(
    val prompt_tokens: Int,
    val completion_tokens: Int,
    val total_tokens: Int
)
