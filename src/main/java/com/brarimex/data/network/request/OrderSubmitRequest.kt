/*
 * Carries a channel code, an OrderChannelExtras instance, a display mode, an id and a returnUrl.
 */
package com.brarimex.data.network.request

data class OrderSubmitRequest(
    val channelCode: String,
    val channelExtras: OrderChannelExtras,
    val displayMode: String,
    val id: Int,
    val returnUrl: String
)
