/*
 * Wraps each WalletApi call in an ApiResponse. Code 0 gives Success with the payload, any other
 * code gives Error with the server's msg, and any thrown Exception gives Error with its message or
 * the fixed fallback text. Arguments reach the api unchanged, and no state is kept between calls.
 */
package com.brarimex.data.network.repository.impl

import com.brarimex.data.network.api.WalletApi
import com.brarimex.data.network.repository.WalletRepository
import com.brarimex.data.network.response.ApiResponse
import com.brarimex.data.network.response.model.WalletGet
import com.brarimex.data.network.response.model.WalletTransactionPage
import com.brarimex.data.network.response.model.WalletTransactionSummary

class WalletRepositoryImpl(private val api: WalletApi) : WalletRepository {

    override suspend fun get(): ApiResponse<WalletGet> {
        return try {
            val response = api.get()
            if (response.code == 0) ApiResponse.Success(response.data!!) else ApiResponse.Error(response.msg)
        } catch (e: Exception) {
            ApiResponse.Error(e.message ?: "请求失败，请稍后重试")
        }
    }

    override suspend fun page(
        pageNo: Int,
        pageSize: Int,
        type: Int?,
        createTime: String?,
    ): ApiResponse<WalletTransactionPage> {
        return try {
            // A null type or createTime is forwarded as is; whether it narrows the page is up to
            // WalletApi.
            val response = api.page(pageNo, pageSize, type, createTime)
            if (response.code == 0) ApiResponse.Success(response.data!!) else ApiResponse.Error(response.msg)
        } catch (e: Exception) {
            ApiResponse.Error(e.message ?: "请求失败，请稍后重试")
        }
    }

    /**
     * The createTime array and times may each be null; both go to WalletApi unchanged.
     */
    override suspend fun summary(createTime: Array<String>?, times: String?): ApiResponse<WalletTransactionSummary> {
        return try {
            val response = api.summary(createTime, times)
            if (response.code == 0) ApiResponse.Success(response.data!!) else ApiResponse.Error(response.msg)
        } catch (e: Exception) {
            ApiResponse.Error(e.message ?: "请求失败，请稍后重试")
        }
    }
}
