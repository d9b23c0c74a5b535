/*
 * Pairs an evaluate id with an order number, both required.
 */
package com.brarimex.data.network.request

data class EvaluateGetRequest(
    val evaluateId: Int,
    val orderNo: String
)
