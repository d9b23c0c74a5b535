/*
 * Holds three non-null string identifiers plus an integer offsetDay, and none of them may be null.
 */
package com.brarimex.data.network.request

data class OrderQueryRequest(
    val merchantOrderId: String,
    val no: String,
    val offsetDay: Int,
    val payOderNo: String
)
