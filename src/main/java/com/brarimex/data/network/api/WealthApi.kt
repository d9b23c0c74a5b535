/*
 * Retrofit calls for wealth scores: a list of overviews, the detail and the question set for one
 * wealthType, and posting answers to calibrate. Each call suspends and wraps its payload in
 * CommonResponse with a nullable body.
 */
package com.brarimex.data.network.api

import com.brarimex.data.network.response.CommonResponse
import com.brarimex.data.network.response.model.WealthCalibrateRequest
import com.brarimex.data.network.response.model.WealthCalibrateResult
import com.brarimex.data.network.response.model.WealthDetail
import com.brarimex.data.network.response.model.WealthOverview
import com.brarimex.data.network.response.model.WealthQuestionResp
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.Query

/**
 * 财富分：概览、详情、校准问卷与校准
 */
interface WealthApi {

    /**
     * Takes no parameters and returns one WealthOverview per list entry.
     */
    @GET("/app-api/lifescript/wealth/overview")
    suspend fun overview(): CommonResponse<List<WealthOverview>?>

    /**
     * wealthType is sent as a query parameter and chooses whose detail comes back.
     */
    @GET("/app-api/lifescript/wealth/detail")
    suspend fun detail(@Query("wealthType") wealthType: String): CommonResponse<WealthDetail?>

    /**
     * Fetches the questions for one wealthType as a WealthQuestionResp.
     */
    @GET("/app-api/lifescript/wealth/questions")
    suspend fun questions(@Query("wealthType") wealthType: String): CommonResponse<WealthQuestionResp?>

    /**
     * The server scores the answers and adds the result to the history.
     */
    @POST("/app-api/lifescript/wealth/calibrate")
    @Headers(value = ["Content-Type: application/json"])
    suspend fun calibrate(@Body request: WealthCalibrateRequest): CommonResponse<WealthCalibrateResult?>
}
