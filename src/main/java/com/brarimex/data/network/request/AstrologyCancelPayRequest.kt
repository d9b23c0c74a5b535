package com.brarimex.data.network.request

/**
 * 算命取消支付订单的请求实体类
 */
data class AstrologyCancelPayRequest(
    val orderNo: String,
    val payOrderId: Int,
    val payOrderNo: String,
    val scalePNo: String
)
