/*
 * Login payload with a nullable access token and mobile number, a required token and provider
 * code, and bindMode defaulting to null.
 */
package com.brarimex.data.network.request

data class LoginRequest(
    val accessToken: String?,
    val mobile: String?,
    /**
     * 运营商
     */
    val serviceProvider: Int,
    val token: String,
    val bindMode: Boolean? = null
)
