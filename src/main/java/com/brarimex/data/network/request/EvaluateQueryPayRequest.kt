/*
 * Immutable payload holding an order number, payment-order fields and scalePNo.
 */
package com.brarimex.data.network.request

data class EvaluateQueryPayRequest(
    val orderNo: String,
    val payOrderId: Int,
    val payOrderNo: String,
    val scalePNo: String
)
