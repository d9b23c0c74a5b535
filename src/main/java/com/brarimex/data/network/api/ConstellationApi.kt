package com.brarimex.data.network.api

import com.brarimex.data.network.request.StartDetailRequest
import com.brarimex.data.network.request.StartRequest
import com.brarimex.data.network.response.CommonResponse
import com.brarimex.data.network.response.model.Start
import com.brarimex.data.network.response.model.StartDetail
import retrofit2.http.Body
import retrofit2.http.Headers
import retrofit2.http.POST

/**
 * 星座
 */
interface ConstellationApi {
    /**
     * 获取星座详情
     */
    @Headers("Content-Type: application/json")
    @POST("/app-api/xingsu/star-sign/detail")
    suspend fun detail(@Body request: StartDetailRequest): CommonResponse<StartDetail>

    /**
     * 获取所有星座
     */
    @Headers("Content-Type: application/json")
    @POST("/app-api/xingsu/star-sign/query")
    suspend fun query(@Body request: StartRequest): CommonResponse<Start>
}
