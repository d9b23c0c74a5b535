/*
 * Holds two optional image strings, each defaulting to null so either may be omitted.
 */
package com.brarimex.data.network.response.model

data class AgentUserConfig(
        val avatar: String? = null, //头像
        val chatBgImage: String?  = null//聊天背景图
)
