/*
 * Holds an openid string and an integer type, both required with no defaults.
 */
package com.brarimex.data.network.request

data class SocialUserUnbindRequest(
    val openid: String,
    val type: Int
)
