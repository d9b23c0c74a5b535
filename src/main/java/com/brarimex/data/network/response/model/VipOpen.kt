/*
 * Immutable holder of merchant and pay order ids, a trade number, a status and display fields.
 */
package com.brarimex.data.network.response.model

data class VipOpen(
        val displayContent: String,
        val displayMode: String,
        val merchantOrderId: Int,
        val outTradeNo: String,
        val payOrderId: Int,
        val status: Int
)
