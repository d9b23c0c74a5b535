package com.brarimex.data.network.response.model

/**
 * @Description: Notification
 */
data class Notification(
    val channelErrorCode: String,
    val channelErrorMsg: String,
    val channelOrderNo: String,
    val channelUserId: String,
    val displayContent: String,
    val displayMode: String,
    val outTradeNo: String,
    val rawData: RawData,
    val status: Int,
    val successTime: String
)
