/*
 * Request payload pairing an integer evaluateId with an integer optionId.
 */
package com.brarimex.data.network.request

data class EvaluateRequest(
    val evaluateId: Int,
    val optionId: Int
)
