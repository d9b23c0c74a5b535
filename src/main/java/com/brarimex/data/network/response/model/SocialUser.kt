/*
 * Immutable record of three non-null strings, with generated equals and copy covering all three.
 */
package com.brarimex.data.network.response.model

data class SocialUser(
    val avatar: String,
    val nickname: String,
    val openid: String
)
