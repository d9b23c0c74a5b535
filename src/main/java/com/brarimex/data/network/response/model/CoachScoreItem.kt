/*
 * Immutable score entry; equality compares all seven fields, including the Float score.
 */
package com.brarimex.data.network.response.model

data class CoachScoreItem(
    val curve: Int,
    val description: String,
    val enName: String,
    val icon: String?,
    val name: String,
    val score: Float,
    val userId: Int?
)
