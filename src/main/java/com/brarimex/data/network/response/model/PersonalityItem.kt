/*
 * Holds one personality entry keyed by itemKey, with a default description and an English one.
 */
package com.brarimex.data.network.response.model

data class PersonalityItem(
    val id: Int,
    val itemDesc: String,
    val itemDescEnglish: String,
    val itemKey: String
)
