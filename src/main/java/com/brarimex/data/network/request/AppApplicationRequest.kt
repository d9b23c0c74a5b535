/*
 * Stores lat and lng as Int, which cannot hold fractions.
 */
package com.brarimex.data.network.request

data class AppApplicationRequest(
    val lat: Int,
    val lng: Int
)
