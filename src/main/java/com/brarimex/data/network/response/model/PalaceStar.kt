/*
 * Describes one house with its sign and planets; planetCodes and planetNames are untyped lists, so
 * their elements need casts.
 */
package com.brarimex.data.network.response.model

data class PalaceStar(
    val feiRu: String,
    val housesCode: Int,
    val housesName: String,
    val planetCodes: List<Any>,
    val planetLocation: String,
    val planetNames: List<Any>,
    val signCode: Int,
    val signLocation: String,
    val signName: String,
    val word: String
)
