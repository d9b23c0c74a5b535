/*
 * Holds one wallet transaction entry, with an integer price and a string time.
 */
package com.brarimex.data.network.response.model

data class WalletTransaction(
    val bizType: Int,
    val createTime: String,
    val price: Int,
    val title: String,
)
