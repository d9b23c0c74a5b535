/*
 * Wraps a typed payload with a numeric code and an optional message.
 */
package com.brarimex.data.network.response

data class CommonResponse<Data>(
    val code: Int,
    val data: Data,
    val msg: String?
)
