/*
 * Places one planet in a house and a sign, with a numeric speed and separate speed text.
 */
package com.brarimex.data.network.response.model

data class PlanetHouse(
    val houseId: Int,
    val houseLocation: String,
    val houseName: String,
    val planetCode: String,
    val planetName: String,
    val signLocation: String,
    val signName: String,
    val speed: Int,
    val speedInfo: String,
    val word: String
)
