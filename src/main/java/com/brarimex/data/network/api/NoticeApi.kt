package com.brarimex.data.network.api

import com.brarimex.data.network.response.CommonResponse
import com.brarimex.data.network.response.model.Notification
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.Path

/**
 * 提醒
 */
interface NoticeApi {
    /**
     * 会员套餐订阅退款回参
     */
    @Headers("Content-Type: application/json")
    @POST("/app-api/pay/notify/refund/{channelId}")
    suspend fun refund(@Path("channelId") channelId: Int): CommonResponse<String>

    /**
     * 提示
     */
    @Headers("Content-Type: application/x-www-form-urlencoded")
    @POST("/app-api/pay/notify/order/return/{channelId}")
    suspend fun returnC(@Path("channelId") channelId: Int): CommonResponse<Notification>
}
