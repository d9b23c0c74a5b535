/*
 * Holds one named response entry with untyped planetCode and planetName lists.
 */
package com.brarimex.data.network.response.model

data class DisplayGrand(
    val name: String,
    val planetCode: List<Any>,
    val planetName: List<Any>,
    val word: String
)
