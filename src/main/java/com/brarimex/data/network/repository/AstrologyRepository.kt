/*
 * Suspend calls for astrology reports and their payment. build, wait, detail, report and market
 * cover the report side, while order, query and cancel cover a scale order and its pay state. Each
 * method takes its own request type and returns an ApiResponse of the model named to match, except
 * build, whose payload is an Int.
 */
package com.brarimex.data.network.repository

import com.brarimex.data.network.request.AstrologyBuildRequest
import com.brarimex.data.network.request.AstrologyCancelPayRequest
import com.brarimex.data.network.request.AstrologyMarketRequest
import com.brarimex.data.network.request.AstrologyQueryPayRequest
import com.brarimex.data.network.request.AstrologyReportDetailRequest
import com.brarimex.data.network.request.AstrologyReportRequest
import com.brarimex.data.network.request.AstrologyScaleOrderRequest
import com.brarimex.data.network.request.AstrologyWaitRequest
import com.brarimex.data.network.response.ApiResponse
import com.brarimex.data.network.response.model.AstrologyCancelPay
import com.brarimex.data.network.response.model.AstrologyMarket
import com.brarimex.data.network.response.model.AstrologyQueryPay
import com.brarimex.data.network.response.model.AstrologyReport
import com.brarimex.data.network.response.model.AstrologyReportDetail
import com.brarimex.data.network.response.model.AstrologyScaleOrder
import com.brarimex.data.network.response.model.AstrologyWait

interface AstrologyRepository {
    suspend fun build(request: AstrologyBuildRequest): ApiResponse<Int>
    suspend fun wait(request: AstrologyWaitRequest): ApiResponse<AstrologyWait>
    suspend fun detail(request: AstrologyReportDetailRequest): ApiResponse<AstrologyReportDetail>
    suspend fun report(request: AstrologyReportRequest): ApiResponse<AstrologyReport>
    suspend fun market(request: AstrologyMarketRequest): ApiResponse<AstrologyMarket>
    /**
     * order, query and cancel mirror scale, query and cancel in EvaluateRepository. They use
     * Astrology-prefixed request and response types in place of the Evaluate ones, so the two
     * flows cannot share models.
     */
    suspend fun order(request: AstrologyScaleOrderRequest): ApiResponse<AstrologyScaleOrder>
    suspend fun query(request: AstrologyQueryPayRequest): ApiResponse<AstrologyQueryPay>
    suspend fun cancel(request: AstrologyCancelPayRequest): ApiResponse<AstrologyCancelPay>
}
