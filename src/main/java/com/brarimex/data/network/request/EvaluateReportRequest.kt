/*
 * Request payload naming a report by string evaluateId and scalePNo.
 */
package com.brarimex.data.network.request

data class EvaluateReportRequest(
    val evaluateId: String,
    val scalePNo: String
)
