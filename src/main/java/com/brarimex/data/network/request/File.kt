/*
 * Payload describing a file by transfer_method, type and url strings.
 */
package com.brarimex.data.network.request

data class File(
    val transfer_method: String,
    val type: String,
    val url: String
)
