/*
 * Holds a wait state: image, status, description and chapter entries as plain strings.
 */
package com.brarimex.data.network.response.model

data class AstrologyWait (
    val astroImg : String,
    val reportChapter : List<String>,
    val status : Int,
    val waitDesc : String
)
