/*
 * Reads the enabled payment options for an app on a given platform and channel; both calls take
 * the same three query parameters and differ only in path and result shape.
 */
package com.brarimex.data.network.api

import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.Query
import com.brarimex.data.network.response.CommonResponse
import com.brarimex.data.network.response.model.PayChannelList

interface PayApi {

    /**
     * The arguments appId 1, platform android and channelNo x are sent as
     * ?appId=1&platform=android&channelNo=x.
     */
    @GET("/app-api/pay/channel/get-enable-pay-list")
    @Headers(value = ["Content-Type: application/x-www-form-urlencoded"])
    suspend fun payList(
        @Query("appId") appId: Int,
        @Query("platform") platform: String,
        @Query("channelNo") channelNo: String
    ): CommonResponse<PayChannelList>

    /**
     * Returns plain strings rather than a PayChannelList.
     */
    @GET("/app-api/pay/channel/get-enable-code-list")
    @Headers(value = ["Content-Type: application/x-www-form-urlencoded"])
    suspend fun codeList(
        @Query("appId") appId: Int,
        @Query("platform") platform: String,
        @Query("channelNo") channelNo: String
    ): CommonResponse<List<String>>
}
