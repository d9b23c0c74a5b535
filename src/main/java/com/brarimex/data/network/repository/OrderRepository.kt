/*
 * Declares suspend calls for orders: submitting one, fetching a single entry by integer id as an
 * OrderPay, and querying with a request object, each returning its payload wrapped in ApiResponse.
 */
package com.brarimex.data.network.repository

import com.brarimex.data.network.request.OrderQueryRequest
import com.brarimex.data.network.request.OrderSubmitRequest
import com.brarimex.data.network.response.ApiResponse
import com.brarimex.data.network.response.model.Order
import com.brarimex.data.network.response.model.OrderPay
import com.brarimex.data.network.response.model.OrderQuery

interface OrderRepository {
    suspend fun submit(request: OrderSubmitRequest): ApiResponse<Order>

    suspend fun get(id: Int): ApiResponse<OrderPay>

    suspend fun query(request: OrderQueryRequest): ApiResponse<OrderQuery>
}
