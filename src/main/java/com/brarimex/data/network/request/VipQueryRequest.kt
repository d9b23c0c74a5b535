/*
 * All four fields are required and non-null; none has a default value.
 */
package com.brarimex.data.network.request

data class VipQueryRequest(
    val merchantOrderId: String,
    val no: String,
    val offsetDay: Int,
    val payOderNo: String
)
