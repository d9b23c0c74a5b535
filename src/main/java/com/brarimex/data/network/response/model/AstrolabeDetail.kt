/*
 * Groups six lists of chart elements; data-class equality compares every list element by element.
 */
package com.brarimex.data.network.response.model

data class AstrolabeDetail(
    val displayGrand: List<DisplayGrand>,
    val fourAxes: List<FourAxe>,
    val palaceStars: List<PalaceStar>,
    val phase: List<Phase>,
    val planetHouse: List<PlanetHouse>,
    val signInfo: List<SignInfo>
)
