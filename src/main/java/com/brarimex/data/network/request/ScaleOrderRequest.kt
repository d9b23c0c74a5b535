/*
 * Request body carrying channelNo, evaluateId and scalePNo for a scale order.
 */
package com.brarimex.data.network.request

data class ScaleOrderRequest(
    val channelNo: String,
    val evaluateId:Int,
    val scalePNo: String,

)
