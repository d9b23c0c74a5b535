/*
 * Every field is nullable, so callers must handle any missing value; score is text, not a number.
 */
package com.brarimex.data.network.response.model

data class BigFiveScore(
    val curve: String?,
    val description: String?,
    val enName: String?,
    val icon: String?,
    val name: String?,
    val score: String?,
    val userId: Int?
)
