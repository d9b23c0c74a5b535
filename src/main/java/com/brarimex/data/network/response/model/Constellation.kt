/*
 * Non-null English name, icon string and display name of one constellation.
 */
package com.brarimex.data.network.response.model

data class Constellation(
        val english: String,
        val icon: String,
        val name: String
)
