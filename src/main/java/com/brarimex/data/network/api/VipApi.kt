/*
 * Declares the Retrofit calls for VIP membership payments: a page of past openings, creating an
 * order, querying an order, and two channel notification endpoints. Each call suspends and wraps
 * its payload in CommonResponse with a nullable body, so callers must handle a missing result.
 */
package com.brarimex.data.network.api

import com.brarimex.data.network.request.VipOpenRequest
import com.brarimex.data.network.request.VipQueryRequest
import com.brarimex.data.network.request.VipRecordRequest
import com.brarimex.data.network.response.CommonResponse
import com.brarimex.data.network.response.model.VipChannel
import com.brarimex.data.network.response.model.VipOpen
import com.brarimex.data.network.response.model.VipOpenRecord
import com.brarimex.data.network.response.model.VipOrder
import com.brarimex.data.network.response.model.VipSubscription
import retrofit2.http.Body
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.Path

/**
 * 会员开通与会员订单
 */
interface VipApi {

    /**
     * The filter goes as a JSON body, and the result is a single VipOpenRecord rather than a list.
     */
    @POST("/app-api/pay/vip/page")
    @Headers(value = ["Content-Type: application/json"])
    suspend fun list(@Body request: VipRecordRequest): CommonResponse<VipOpenRecord?>

    /**
     * Creates the order; displayContent is the Alipay order string, or WxPayParams JSON for
     * "wx_app".
     */
    @POST("/app-api/pay/vip/open")
    @Headers(value = ["Content-Type: application/json"])
    suspend fun open(@Body request: VipOpenRequest): CommonResponse<VipOpen?>

    /**
     * Looks up a VipOrder from the criteria in the JSON body.
     */
    @POST("/app-api/pay/vip/query")
    @Headers(value = ["Content-Type: application/json"])
    suspend fun query(@Body request: VipQueryRequest): CommonResponse<VipOrder?>

    /**
     * No body is sent. channelId in the path is the only input.
     */
    @POST("/app-api/pay/notify/subscription/{channelId}")
    @Headers(value = ["Content-Type: application/json"])
    suspend fun subscription(@Path("channelId") channelId: Int): CommonResponse<VipSubscription?>

    /**
     * Declared as form-encoded but carries no fields. The channel id in the path is the only
     * input.
     */
    @POST("/app-api/pay/notify/vip/return/{channelId}")
    @Headers(value = ["Content-Type: application/x-www-form-urlencoded"])
    suspend fun vipReturn(@Path("channelId") channelId: Int): CommonResponse<VipChannel?>
}
