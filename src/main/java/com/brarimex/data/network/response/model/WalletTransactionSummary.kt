/*
 * Holds a summed wallet expense and income as two integers.
 */
package com.brarimex.data.network.response.model

data class WalletTransactionSummary(
    val totalExpense: Int,
    val totalIncome: Int,
)
