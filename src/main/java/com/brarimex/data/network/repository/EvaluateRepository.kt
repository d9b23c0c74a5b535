/*
 * Suspend calls for evaluations, from index and questions through scale ordering, pay query and
 * cancel, to selection and reports. Each method takes its own request type and returns an
 * ApiResponse of the model named to match, except select, which reports only a Boolean. scale,
 * detail and list take ScaleOrderRequest, ReportDetailRequest and ReportListRequest, which lack
 * the Evaluate prefix of the other request types.
 */
package com.brarimex.data.network.repository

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
import com.brarimex.data.network.response.ApiResponse
import com.brarimex.data.network.response.model.EvaluateCancelPay
import com.brarimex.data.network.response.model.EvaluateGet
import com.brarimex.data.network.response.model.EvaluateIndex
import com.brarimex.data.network.response.model.EvaluateQueryPay
import com.brarimex.data.network.response.model.EvaluateQuestion
import com.brarimex.data.network.response.model.EvaluateReport
import com.brarimex.data.network.response.model.EvaluateReportDetail
import com.brarimex.data.network.response.model.EvaluateScaleOrder
import com.brarimex.data.network.response.model.ReportList

interface EvaluateRepository {
    suspend fun index(request: EvaluateIndexRequest): ApiResponse<EvaluateIndex>
    suspend fun get(request: EvaluateGetRequest): ApiResponse<EvaluateGet>
    suspend fun question(request: EvaluateQuestionRequest): ApiResponse<EvaluateQuestion>
    /**
     * scale returns an EvaluateScaleOrder. query takes an EvaluateQueryPayRequest for an
     * EvaluateQueryPay, and cancel takes an EvaluateCancelPayRequest for an EvaluateCancelPay.
     */
    suspend fun scale(request: ScaleOrderRequest): ApiResponse<EvaluateScaleOrder>
    suspend fun query(request: EvaluateQueryPayRequest): ApiResponse<EvaluateQueryPay>
    suspend fun cancel(request: EvaluateCancelPayRequest): ApiResponse<EvaluateCancelPay>
    /**
     * select is the only method here whose payload is a Boolean, and its request is the plainly
     * named EvaluateRequest.
     */
    suspend fun select(request: EvaluateRequest): ApiResponse<Boolean>
    suspend fun report(request: EvaluateReportRequest): ApiResponse<EvaluateReport>
    suspend fun detail(request: ReportDetailRequest): ApiResponse<EvaluateReportDetail>
    /**
     * list returns a ReportList and detail returns an EvaluateReportDetail, while report takes an
     * EvaluateReportRequest and returns an EvaluateReport.
     */
    suspend fun list(request: ReportListRequest): ApiResponse<ReportList>

}
