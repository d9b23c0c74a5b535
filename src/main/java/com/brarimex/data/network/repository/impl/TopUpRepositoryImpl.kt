/*
 * Wraps the top-up create call and the paged history call in ApiResponse. A code of 0 maps to
 * Success with the required non-null data, other codes map to Error with msg, and thrown
 * exceptions map to Error with fixed fallback text.
 */
package com.brarimex.data.network.repository.impl

import com.brarimex.data.network.api.TopUpApi
import com.brarimex.data.network.repository.TopUpRepository
import com.brarimex.data.network.request.TopUpRequest
import com.brarimex.data.network.response.ApiResponse
import com.brarimex.data.network.response.model.TopUp
import com.brarimex.data.network.response.model.TopUpRecord

class TopUpRepositoryImpl(private val api: TopUpApi) : TopUpRepository {
    override suspend fun create(request: TopUpRequest): ApiResponse<TopUp> {
        return try {
            val response = api.create(request)
            if (response.code == 0) {
                // A code 0 reply without data throws on !! and is returned as Error by the catch.
                ApiResponse.Success(response.data!!)
            } else {
                ApiResponse.Error(response.msg)
            }
        } catch (e: Exception) {
            ApiResponse.Error(e.message ?: "请求失败，请稍后重试")
        }
    }

    override suspend fun page(pageNo: Int, pageSize: Int): ApiResponse<TopUpRecord> {
        return try {
            // pageNo and pageSize are forwarded as given, with no range check here.
            val response = api.page(pageNo, pageSize)
            if (response.code == 0) {
                ApiResponse.Success(response.data!!)
            } else {
                ApiResponse.Error(response.msg)
            }
        } catch (e: Exception) {
            ApiResponse.Error(e.message ?: "请求失败，请稍后重试")
        }
    }
}
