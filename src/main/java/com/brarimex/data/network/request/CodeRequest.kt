/*
 * Wraps a single non-null code string as a request payload.
 */
package com.brarimex.data.network.request

data class CodeRequest(
    val code: String,
)
