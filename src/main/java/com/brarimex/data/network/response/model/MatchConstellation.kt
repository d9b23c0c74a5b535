/*
 * Value holder pairing a constellation's name with its English name and icon.
 */
package com.brarimex.data.network.response.model

data class MatchConstellation(
    val english: String,
    val icon: String,
    val name: String
)
