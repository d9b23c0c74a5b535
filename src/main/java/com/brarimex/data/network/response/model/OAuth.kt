package com.brarimex.data.network.response.model

/**
 * @Description: 授权响应
 */
data class OAuth(
    var accessToken: String,
    var refreshToken: String,
    val expiresTime: Long,
    val mobile: String?,
    val nickname: String,
    val openid: String?,
    val userId: Int,
    val avatar: String? = null,      // 默认值
    val hasGoal: Boolean = false     // 默认值
)
