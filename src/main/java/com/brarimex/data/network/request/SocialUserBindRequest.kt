/*
 * Has the same three required fields as SocialLoginRequest: code, state and integer type.
 */
package com.brarimex.data.network.request

data class SocialUserBindRequest(
    val code: String,
    val state: String,
    val type: Int
)
