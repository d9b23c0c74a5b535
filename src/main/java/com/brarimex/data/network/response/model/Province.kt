/*
 * Holds one province and its cities; Gson fills cities from the JSON field named children.
 */
package com.brarimex.data.network.response.model

import com.google.gson.annotations.SerializedName

data class Province(
    @SerializedName("children")
    val cities: List<City>,
    val id: Int,
    val name: String
)
