/*
 * Requests star luck data through JSON POSTs. query takes a StartLuckRequest and returns
 * StartLuck, and detail takes a StartRequest and returns StartLuckDetail.
 */
package com.brarimex.data.network.api

import retrofit2.http.Body
import retrofit2.http.Headers
import retrofit2.http.POST
import com.brarimex.data.network.request.StartLuckRequest
import com.brarimex.data.network.request.StartRequest
import com.brarimex.data.network.response.CommonResponse
import com.brarimex.data.network.response.model.StartLuck
import com.brarimex.data.network.response.model.StartLuckDetail

interface StarLuckApi {

    @POST("/app-api/xingsu/luck/query")
    @Headers(value = ["Content-Type: application/json"])
    suspend fun query(@Body request: StartLuckRequest): CommonResponse<StartLuck>

    /**
     * Uses a different request type from query, so one request object cannot serve both calls.
     */
    @POST("/app-api/xingsu/luck/detail")
    @Headers(value = ["Content-Type: application/json"])
    suspend fun detail(@Body request: StartRequest): CommonResponse<StartLuckDetail>
}
