/*
 * Value holder for one item's id, key, description and English description.
 */
package com.brarimex.data.network.response.model

data class MbtiItem(
    val id: Int,
    val itemDesc: String,
    val itemDescEnglish: String,
    val itemKey: String
)
