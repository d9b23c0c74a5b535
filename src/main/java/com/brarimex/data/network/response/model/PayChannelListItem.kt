/*
 * Holds one payment channel entry: its code, fee rate, display name and platform.
 */
package com.brarimex.data.network.response.model

data class PayChannelListItem(
    val code: String,
    val feeRate: Int,
    val payName: String,
    val payPlatform: String
)
