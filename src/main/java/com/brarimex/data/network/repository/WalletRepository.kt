/*
 * Declares suspend reads for a wallet: a paged transaction list, a transaction summary and the
 * wallet itself, each wrapped in ApiResponse.
 */
package com.brarimex.data.network.repository

import com.brarimex.data.network.response.ApiResponse
import com.brarimex.data.network.response.model.WalletGet
import com.brarimex.data.network.response.model.WalletTransactionPage
import com.brarimex.data.network.response.model.WalletTransactionSummary

interface WalletRepository {
    /**
     * type and createTime are nullable, so page accepts null for them.
     */
    suspend fun page(
        pageNo: Int,
        pageSize: Int,
        type: Int?,
        createTime: String?
    ): ApiResponse<WalletTransactionPage>

    /**
     * Both arguments may be null, and createTime here is an array of strings, unlike the single
     * string that page takes.
     */
    suspend fun summary(
        createTime: Array<String>?,
        times: String?
    ): ApiResponse<WalletTransactionSummary>

    /**
     * Takes no arguments and returns the WalletGet model.
     */
    suspend fun get(): ApiResponse<WalletGet>
}
