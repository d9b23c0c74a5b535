/*
 * Flat value type of five strings plus an integer userId.
 */
package com.brarimex.data.network.response.model

data class StartItem(
    val briefWord: String,
    val constellation: String,
    val star: String,
    val starSignDate: String,
    val userId: Int,
    val wordExpound: String
)
