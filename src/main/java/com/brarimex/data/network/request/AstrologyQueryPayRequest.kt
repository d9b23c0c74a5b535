/*
 * Groups the order number, the pay order id and number, and the scale number immutably.
 */
package com.brarimex.data.network.request

data class AstrologyQueryPayRequest (
    val orderNo: String,
    val payOrderId: Int,
    val payOrderNo: String,
    val scalePNo: String
)
