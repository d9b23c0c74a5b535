package com.brarimex.data.network.api

import com.brarimex.data.network.request.AstrologyBuildRequest
import com.brarimex.data.network.request.AstrologyCancelPayRequest
import com.brarimex.data.network.request.AstrologyMarketRequest
import com.brarimex.data.network.request.AstrologyQueryPayRequest
import com.brarimex.data.network.request.AstrologyReportDetailRequest
import com.brarimex.data.network.request.AstrologyReportRequest
import com.brarimex.data.network.request.AstrologyScaleOrderRequest
import com.brarimex.data.network.request.AstrologyWaitRequest
import com.brarimex.data.network.response.CommonResponse
import com.brarimex.data.network.response.model.AstrologyCancelPay
import com.brarimex.data.network.response.model.AstrologyMarket
import com.brarimex.data.network.response.model.AstrologyQueryPay
import com.brarimex.data.network.response.model.AstrologyReport
import com.brarimex.data.network.response.model.AstrologyReportDetail
import com.brarimex.data.network.response.model.AstrologyScaleOrder
import com.brarimex.data.network.response.model.AstrologyWait
import retrofit2.http.Body
import retrofit2.http.Headers
import retrofit2.http.POST

/**
 * 占星
 */
interface AstrologyApi {
    /**
     * 下单
     */
    @Headers("Content-Type: application/json")
    @POST("/app-api/evaluate/astro/build")
    suspend fun build(@Body request: AstrologyBuildRequest): CommonResponse<Int>

    /**
     * 取消关闭订单
     */
    @Headers("Content-Type: application/json")
    @POST("/app-api/evaluate/astro/cancel-pay")
    suspend fun cancel(@Body request: AstrologyCancelPayRequest): CommonResponse<AstrologyCancelPay>

    /**
     * 获取报告详情
     */
    @Headers("Content-Type: application/json")
    @POST("/app-api/evaluate/astro/report-detail")
    suspend fun detail(@Body request: AstrologyReportDetailRequest): CommonResponse<AstrologyReportDetail>

    /**
     * 命盘提交
     */
    @Headers("Content-Type: application/json")
    @POST("/app-api/evaluate/astro/market")
    suspend fun market(@Body request: AstrologyMarketRequest): CommonResponse<AstrologyMarket>

    /**
     * 单题评测下单
     */
    @Headers("Content-Type: application/json")
    @POST("/app-api/evaluate/astro/scale-order")
    suspend fun order(@Body request: AstrologyScaleOrderRequest): CommonResponse<AstrologyScaleOrder>

    /**
     * 查询评测订单状态
     */
    @Headers("Content-Type: application/json")
    @POST("/app-api/evaluate/astro/query-pay")
    suspend fun query(@Body request: AstrologyQueryPayRequest): CommonResponse<AstrologyQueryPay>

    /**
     * 星盘解析
     */
    @Headers("Content-Type: application/json")
    @POST("/app-api/evaluate/astro/report")
    suspend fun report(@Body request: AstrologyReportRequest): CommonResponse<AstrologyReport>

    /**
     * 获取解读结果
     */
    @Headers("Content-Type: application/json")
    @POST("/app-api/evaluate/astro/wait")
    suspend fun wait(@Body request: AstrologyWaitRequest): CommonResponse<AstrologyWait>
}
