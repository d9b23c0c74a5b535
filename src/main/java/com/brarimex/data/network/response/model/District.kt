/*
 * Describes a district by id and name, with untyped children entries.
 */
package com.brarimex.data.network.response.model

data class District(
    val children: List<Any>,
    val id: Int,
    val name: String
)
