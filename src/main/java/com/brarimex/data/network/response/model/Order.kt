package com.brarimex.data.network.response.model

/**
 * @Description: 订单信息
 */
data class Order(
    val displayContent: String,
    val displayMode: String,
    val merchantOrderId: Int,
    val outTradeNo: String,
    val payOrderId: Int,
    val status: Int
)
