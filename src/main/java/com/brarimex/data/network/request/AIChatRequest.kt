/*
 * Immutable chat request in which only files may be null and every other field is required.
 */
package com.brarimex.data.network.request

data class AIChatRequest(
    val conversation_id: String,
    val files: List<File>?,
    val inputs: Inputs,
    val query: String,
    val response_mode: String,
    val user: String
) {

}
