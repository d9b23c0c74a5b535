/*
 * Has the same four fields and types as AstrologyReportDetailRequest, but is a separate type.
 */
package com.brarimex.data.network.request

data class AstrologyReportRequest (
    val orderNo: String,
    val payOrderId: Int,
    val payOrderNo: String,
    val userId: Int,
)
