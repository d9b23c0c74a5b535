/*
 * Request body that resets a password using a mobile number, a code and the new password.
 */
package com.brarimex.data.network.request

data class ResetPwdRequest(
    val code: String,
    val mobile: String,
    val password: String
)
