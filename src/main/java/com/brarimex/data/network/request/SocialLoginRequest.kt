/*
 * Holds a required code, state string and integer type, with no defaults.
 */
package com.brarimex.data.network.request

data class SocialLoginRequest(
    val code: String,
    val state: String,
    val type: Int
)
