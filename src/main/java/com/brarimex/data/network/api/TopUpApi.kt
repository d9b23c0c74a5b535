/*
 * Creates wallet recharge orders from a TopUpRequest and pages through recharge records.
 */
package com.brarimex.data.network.api

import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.Query
import com.brarimex.data.network.request.TopUpRequest
import com.brarimex.data.network.response.CommonResponse
import com.brarimex.data.network.response.model.TopUp
import com.brarimex.data.network.response.model.TopUpRecord

interface TopUpApi {

    @POST("/app-api/pay/wallet-recharge/create")
    @Headers(value = ["Content-Type: application/json"])
    suspend fun create(@Body request: TopUpRequest): CommonResponse<TopUp>

    /**
     * The caller drives paging. pageNo 1 with pageSize 20 sends ?pageNo=1&pageSize=20, and the
     * interface keeps no page position between calls.
     */
    @GET("/app-api/pay/wallet-recharge/page")
    @Headers(value = ["Content-Type: application/x-www-form-urlencoded"])
    suspend fun page(
        @Query("pageNo") pageNo: Int,
        @Query("pageSize") pageSize: Int
    ): CommonResponse<TopUpRecord>
}
