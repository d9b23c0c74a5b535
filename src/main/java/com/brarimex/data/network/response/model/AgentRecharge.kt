/*
 * Immutable data class of six non-null values; status stays a raw Int code.
 */
package com.brarimex.data.network.response.model

data class AgentRecharge(
        val displayContent: String,
        val displayMode: String,
        val merchantOrderId: Int,
        val outTradeNo: String,
        val payOrderId: Int,
        val status: Int
)
