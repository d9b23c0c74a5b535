/*
 * Turns the finance list call into an ApiResponse. Code 0 yields Success with the payload, and any
 * other code yields an Error carrying the server message.
 */
package com.brarimex.data.network.repository.impl

import com.brarimex.data.network.api.FinanceApi
import com.brarimex.data.network.repository.FinanceRepository
import com.brarimex.data.network.request.VipListRequest
import com.brarimex.data.network.response.ApiResponse
import com.brarimex.data.network.response.model.Finance

class FinanceRepositoryImpl(private val api: FinanceApi) :  FinanceRepository{
    override suspend fun list(request: VipListRequest): ApiResponse<Finance> {
        return try {
            val response = api.list(request)
            if (response.code == 0) {
                ApiResponse.Success(response.data!!)
            } else {
                ApiResponse.Error(response.msg)
            }
        } catch (e: Exception) {
            // Exceptions become Error, including a null data failing the !! above. The fixed text
            // is used when the exception has no message.
            ApiResponse.Error(e.message ?: "请求失败，请稍后重试")
        }
    }
}
