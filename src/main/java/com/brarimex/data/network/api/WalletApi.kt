/*
 * Reads the user's wallet: its current state, one page of transactions at a time, and a
 * transaction summary. Each call is wrapped in CommonResponse with a nullable body.
 */
package com.brarimex.data.network.api

import com.brarimex.data.network.response.CommonResponse
import com.brarimex.data.network.response.model.WalletGet
import com.brarimex.data.network.response.model.WalletTransactionPage
import com.brarimex.data.network.response.model.WalletTransactionSummary
import retrofit2.http.GET
import retrofit2.http.Query

/**
 * 钱包，金额单位为分
 */
interface WalletApi {

    /**
     * Sends no parameters, only the headers the interceptors add.
     */
    @GET("/app-api/pay/wallet/get")
    suspend fun get(): CommonResponse<WalletGet?>

    /**
     * A null type or createTime is left out of the query.
     */
    @GET("/app-api/pay/wallet-transaction/page")
    suspend fun page(
        @Query("pageNo") pageNo: Int,
        @Query("pageSize") pageSize: Int,
        @Query("type") type: Int?,
        @Query("createTime") createTime: String?
    ): CommonResponse<WalletTransactionPage?>

    /**
     * Retrofit sends each array element as its own createTime parameter, and leaves out a null
     * array or a null times.
     */
    @GET("/app-api/pay/wallet-transaction/get-summary")
    suspend fun summary(
        @Query("createTime") createTime: Array<String>?,
        @Query("times") times: String?
    ): CommonResponse<WalletTransactionSummary?>
}
