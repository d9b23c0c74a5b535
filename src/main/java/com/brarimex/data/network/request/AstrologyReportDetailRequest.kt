/*
 * Holds the order, payment and user identifiers, with the equality and copy a data class
 * generates.
 */
package com.brarimex.data.network.request

data class AstrologyReportDetailRequest (
    val orderNo: String,
    val payOrderId: Int,
    val payOrderNo: String,
    val userId: Int,
)
