/*
 * Holds one page of wallet transactions, with the total count carried separately.
 */
package com.brarimex.data.network.response.model

data class WalletTransactionPage(
    val list: List<WalletTransaction>,
    val total: Int
)
