/*
 * Holds one named entry with its word and info text, all required strings.
 */
package com.brarimex.data.network.response.model

data class FourAxe(
    val info: String,
    val name: String,
    val word: String
)
