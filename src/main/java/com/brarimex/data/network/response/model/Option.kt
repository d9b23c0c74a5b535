/*
 * Immutable data class holding one option's id, its index and its text.
 */
package com.brarimex.data.network.response.model

data class Option(
    val id: Int,
    val optionIndex: Int,
    val optionText: String
)
