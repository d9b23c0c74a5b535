/*
 * Holds one subscription result as an immutable value, keeping the channel error fields, display
 * fields and nested VipRawData as received.
 */
package com.brarimex.data.network.response.model

data class VipSubscription(
    val channelErrorCode: String,
    val channelErrorMsg: String,
    val channelOrderNo: String,
    val channelUserId: String,
    val displayContent: String,
    val displayMode: String,

    val outTradeNo: String,
    val rawData: VipRawData,
    val status: Int,
    val successTime: String
)
