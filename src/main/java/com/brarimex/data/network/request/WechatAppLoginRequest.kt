package com.brarimex.data.network.request

/**
 * 微信 App 登录请求
 */
data class WechatAppLoginRequest(
    val code: String,
    val currentUserId: Int? = null
)
