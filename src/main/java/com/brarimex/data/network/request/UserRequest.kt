/*
 * Avatar, nickname and sex; all nullable, yet each must be passed explicitly.
 */
package com.brarimex.data.network.request

data class UserRequest(
    val avatar: String?,
    val nickname: String?,
    val sex: Int?
)
