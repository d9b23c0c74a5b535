/*
 * Declares the pay-order calls. submit turns an OrderSubmitRequest into an Order, get fetches the
 * OrderPay view of one order by integer id, and query returns payment status as OrderQuery. The
 * three calls return different models, so fields from one are not available on the others.
 */
package com.brarimex.data.network.api

import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.Query
import com.brarimex.data.network.request.OrderQueryRequest
import com.brarimex.data.network.request.OrderSubmitRequest
import com.brarimex.data.network.response.CommonResponse
import com.brarimex.data.network.response.model.Order
import com.brarimex.data.network.response.model.OrderPay
import com.brarimex.data.network.response.model.OrderQuery

/**
 * get sends its id in the query string, so id 42 becomes /app-api/pay/order/get?id=42, while query
 * carries its id inside the JSON body.
 */
interface OrderApi {

    /** 提交下单 */
    @POST("/app-api/pay/order/submit")
    @Headers(value = ["Content-Type: application/json"])
    suspend fun submit(@Body request: OrderSubmitRequest): CommonResponse<Order>

    /** 订单详情 */
    @GET("/app-api/pay/order/get")
    @Headers(value = ["Content-Type: application/x-www-form-urlencoded"])
    suspend fun get(@Query("id") id: Int): CommonResponse<OrderPay>

    /** 根据 ID 查询订单是否支付 */
    @POST("/app-api/pay/order/query")
    @Headers(value = ["Content-Type: application/json"])
    suspend fun query(@Body request: OrderQueryRequest): CommonResponse<OrderQuery>
}
