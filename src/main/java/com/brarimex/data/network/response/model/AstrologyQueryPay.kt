/*
 * Immutable value holder for an order number, report QR code, report template and integer status.
 */
package com.brarimex.data.network.response.model

data class AstrologyQueryPay(
    val orderNo: String,
    val reportQrCode: String,
    val reportTemplate: String,
    val status: Int
)
