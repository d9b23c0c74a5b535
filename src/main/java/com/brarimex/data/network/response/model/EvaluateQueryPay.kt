/*
 * Carries an order number, an integer status and two report strings, all fixed at construction.
 */
package com.brarimex.data.network.response.model

data class EvaluateQueryPay(
    val orderNo: String,
    val reportQrCode: String,
    val reportTemplate: String,
    val status: Int
)
