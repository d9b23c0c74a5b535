/*
 * Request body identifying one report by its order, payment order and scalePNo values.
 */
package com.brarimex.data.network.request

data class ReportDetailRequest(
    val orderNo: String,
    val payOrderId: Int,
    val payOrderNo: String,
    val scalePNo: String
)
