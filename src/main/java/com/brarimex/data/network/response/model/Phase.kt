/*
 * Describes one phase record pairing a main planet with another planet; degree, minute and second
 * arrive as separate strings beside numeric phase and speed values.
 */
package com.brarimex.data.network.response.model

data class Phase(
    val deg: String,
    val inOut: Int,
    val inOutInfo: String,
    val mainPlanetCode: String,
    val mainPlanetName: String,
    val min: String,
    val phaseName: String,
    val phaseValue: Int,
    val planetLocation: String,
    val planetName: String,
    val sec: String,
    val speed: Int,
    val word: String
)
