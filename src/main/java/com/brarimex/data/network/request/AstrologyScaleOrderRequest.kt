/*
 * Holds the channel and scale numbers with an Int evaluate id, while AstrologyMarketRequest uses a
 * String.
 */
package com.brarimex.data.network.request

data class AstrologyScaleOrderRequest (
    val channelNo: String,
    val evaluateId: Int,
    val scalePNo: String,
)
