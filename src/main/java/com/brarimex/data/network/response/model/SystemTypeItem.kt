package com.brarimex.data.network.response.model

/**
 * Immutable label and value pair tagged with a dict type and id.
 */
data class SystemTypeItem(
    val dictType: String,
    val id: Int,
    val label: String,
    val value: String
)
