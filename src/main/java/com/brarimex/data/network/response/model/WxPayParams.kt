package com.brarimex.data.network.response.model

/**
 * 微信支付参数
 */
data class WxPayParams(
    val appId: String,
    val nonceStr: String,
    val packageValue: String,
    val partnerId: String,
    val prepayId: String,
    val sign: String,
    val timeStamp: String
)
