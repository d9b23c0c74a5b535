package com.brarimex.data.network.response.model

/**
 * 会员用户信息（/member/user/get）
 */
data class UserInfo(
    val id: Int,
    val nickname: String,
    val avatar: String?,
    val mobile: String?,
    val sex: Int?
)
