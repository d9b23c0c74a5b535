/*
 * Declares the Retrofit endpoints for evaluations: listing evaluations and their questions,
 * selecting one, placing a single-scale order, querying or cancelling that order's payment,
 * generating a report, listing reports, and fetching report details and the user's results. Every
 * method is a suspend POST with a JSON body built from its own request type. Every reply wraps a
 * model type in CommonResponse. The interface enforces no order, so steps such as ordering before
 * querying payment are left to callers. Its cancel-pay, query-pay, scale-order, report and
 * report-detail paths have counterparts under /app-api/evaluate/astro in AstrologyApi.
 */
package com.brarimex.data.network.api

import com.brarimex.data.network.request.EvaluateCancelPayRequest
import com.brarimex.data.network.request.EvaluateGetRequest
import com.brarimex.data.network.request.EvaluateIndexRequest
import com.brarimex.data.network.request.EvaluateQueryPayRequest
import com.brarimex.data.network.request.EvaluateQuestionRequest
import com.brarimex.data.network.request.EvaluateReportRequest
import com.brarimex.data.network.request.EvaluateRequest
import com.brarimex.data.network.request.ReportDetailRequest
import com.brarimex.data.network.request.ReportListRequest
import com.brarimex.data.network.request.ScaleOrderRequest
import com.brarimex.data.network.response.CommonResponse
import com.brarimex.data.network.response.model.EvaluateCancelPay
import com.brarimex.data.network.response.model.EvaluateGet
import com.brarimex.data.network.response.model.EvaluateIndex
import com.brarimex.data.network.response.model.EvaluateQueryPay
import com.brarimex.data.network.response.model.EvaluateQuestion
import com.brarimex.data.network.response.model.EvaluateReport
import com.brarimex.data.network.response.model.EvaluateReportDetail
import com.brarimex.data.network.response.model.EvaluateScaleOrder
import com.brarimex.data.network.response.model.ReportList
import retrofit2.http.Body
import retrofit2.http.Headers
import retrofit2.http.POST

/**
 * 星光社
 */
interface EvaluateApi {
    /**
     * 取消关闭订单
     */
    @Headers("Content-Type: application/json")
    @POST("/app-api/evaluate/cancel-pay")
    suspend fun cancel(@Body request: EvaluateCancelPayRequest): CommonResponse<EvaluateCancelPay>

    /**
     * 获取报告详情
     */
    @Headers("Content-Type: application/json")
    @POST("/app-api/evaluate/report-detail")
    suspend fun detail(@Body request: ReportDetailRequest): CommonResponse<EvaluateReportDetail>

    /**
     * 获取用户评测结果
     */
    @Headers("Content-Type: application/json")
    @POST("/app-api/evaluate/get")
    suspend fun get(@Body request: EvaluateGetRequest): CommonResponse<EvaluateGet>

    /**
     * 获取评测列表
     */
    @Headers("Content-Type: application/json")
    @POST("/app-api/evaluate/index")
    suspend fun index(@Body request: EvaluateIndexRequest): CommonResponse<EvaluateIndex>

    /**
     * 获取报告列表
     */
    @Headers("Content-Type: application/json")
    @POST("/app-api/evaluate/report-list")
    suspend fun list(@Body request: ReportListRequest): CommonResponse<ReportList>

    /**
     * 查询评测订单状态
     */
    @Headers("Content-Type: application/json")
    @POST("/app-api/evaluate/query-pay")
    suspend fun query(@Body request: EvaluateQueryPayRequest): CommonResponse<EvaluateQueryPay>

    /**
     * 获取评测下 题目列表
     */
    @Headers("Content-Type: application/json")
    @POST("/app-api/evaluate/question")
    suspend fun question(@Body request: EvaluateQuestionRequest): CommonResponse<EvaluateQuestion>

    /**
     * 生成评测报告
     */
    @Headers("Content-Type: application/json")
    @POST("/app-api/evaluate/report")
    suspend fun report(@Body request: EvaluateReportRequest): CommonResponse<EvaluateReport>

    /**
     * 单题评测下单
     */
    @Headers("Content-Type: application/json")
    @POST("/app-api/evaluate/scale-order")
    suspend fun scale(@Body request: ScaleOrderRequest): CommonResponse<EvaluateScaleOrder>

    /**
     * POSTs an EvaluateRequest as JSON to /app-api/evaluate/select. Every other method here takes
     * its own specific request type, but this one takes the general EvaluateRequest. The reply
     * holds only a Boolean inside CommonResponse, so this call returns no evaluation data itself.
     */
    @Headers("Content-Type: application/json")
    @POST("/app-api/evaluate/select")
    suspend fun select(@Body request: EvaluateRequest): CommonResponse<Boolean>
}
