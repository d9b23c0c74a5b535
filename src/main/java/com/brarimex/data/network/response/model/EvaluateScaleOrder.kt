/*
 * Groups an order number, a numeric pay order id and a person count.
 */
package com.brarimex.data.network.response.model

data class EvaluateScaleOrder(
    val orderNo: String,
    val payOrderId: Int,
    val personNum: Int
)
