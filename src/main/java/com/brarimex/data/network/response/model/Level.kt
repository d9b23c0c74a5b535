/*
 * Value holder for a level's id, numeric level, display name and icon.
 */
package com.brarimex.data.network.response.model

data class Level(
    val icon: String,
    val id: Int,
    val level: Int,
    val name: String
)
