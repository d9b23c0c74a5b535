/*
 * Holds a wallet balance and its running totals as integers.
 */
package com.brarimex.data.network.response.model

data class WalletGet(
    val balance: Int,
    val totalExpense: Int,
    val totalRecharge: Int
)
