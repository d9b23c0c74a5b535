/*
 * Repeats the order, payment and user fields of the two report request types.
 */
package com.brarimex.data.network.request

data class AstrologyWaitRequest (
    val orderNo: String,
    val payOrderId: Int,
    val payOrderNo: String,
    val userId: Int,
)
