/*
 * Pairs a code with a password, and both are non-null strings.
 */
package com.brarimex.data.network.request

data class PasswordRequest(
    val code: String,
    val password: String
)
