/*
 * Models a city; Gson fills its district list from the "children" key.
 */
package com.brarimex.data.network.response.model

import com.google.gson.annotations.SerializedName

data class City(
    @SerializedName("children")
    val district: List<District>,
    val id: Int,
    val name: String
)
