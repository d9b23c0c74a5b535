/*
 * Wraps the three OrderApi calls (fetch by id, query and submit) so each returns an ApiResponse
 * instead of the raw wrapper. Code 0 gives Success with the data, and another code gives Error
 * with msg. A thrown exception gives Error with its message, or a fixed fallback when it has none.
 */
package com.brarimex.data.network.repository.impl

import com.brarimex.data.network.api.OrderApi
import com.brarimex.data.network.repository.OrderRepository
import com.brarimex.data.network.request.OrderQueryRequest
import com.brarimex.data.network.request.OrderSubmitRequest
import com.brarimex.data.network.response.ApiResponse
import com.brarimex.data.network.response.model.Order
import com.brarimex.data.network.response.model.OrderPay
import com.brarimex.data.network.response.model.OrderQuery

class OrderRepositoryImpl(private val api: OrderApi) : OrderRepository {
    override suspend fun get(id: Int): ApiResponse<OrderPay> {
        return try {
            val response = api.get(id)
            if (response.code == 0) {
                // data!! asserts that the server sends a payload on success. A null throws here
                // and is caught below as an Error.
                ApiResponse.Success(response.data!!)
            } else {
                ApiResponse.Error(response.msg)
            }
        } catch (e: Exception) {
            ApiResponse.Error(e.message ?: "请求失败，请稍后重试")
        }
    }

    override suspend fun query(request: OrderQueryRequest): ApiResponse<OrderQuery> {
        return try {
            val response = api.query(request)
            if (response.code == 0) {
                ApiResponse.Success(response.data!!)
            } else {
                ApiResponse.Error(response.msg)
            }
        } catch (e: Exception) {
            ApiResponse.Error(e.message ?: "请求失败，请稍后重试")
        }
    }

    /**
     * Submit follows the same mapping. The request object is forwarded unchanged, so nothing here
     * validates it.
     */
    override suspend fun submit(request: OrderSubmitRequest): ApiResponse<Order> {
        return try {
            val response = api.submit(request)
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
