package com.brarimex.data.network.request

/**
 * 说明: 测评取消支付请求
 */
data class EvaluateCancelPayRequest(
    /**
     * 业务订单编号
     */
    val orderNo: String,
    /**
     * 支付订单id
     */
    val payOrderId: Int,
    /**
     * 支付订单编号
     */
    val payOrderNo: String,
    /**
     * 测评量表编号
     */
    val scalePNo: String
)
