/*
 * Turns each astrology network call into an ApiResponse, so callers get a result value instead of
 * handling response envelopes or thrown exceptions. Every method forwards its request to the
 * injected AstrologyApi and checks the envelope's code. It then returns either ApiResponse.Success
 * holding the unwrapped data or ApiResponse.Error holding a message. The class keeps no state of
 * its own between calls.
 */
package com.brarimex.data.network.repository.impl

import com.brarimex.data.network.api.AstrologyApi
import com.brarimex.data.network.repository.AstrologyRepository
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

/**
 * The api is the only dependency, and all eight methods share it without changing it.
 */
class AstrologyRepositoryImpl(
    private val api: AstrologyApi
): AstrologyRepository {

    /**
     * Unlike the other methods, success here carries a bare Int taken straight from data rather
     * than a model object.
     */
    override suspend fun build(request: AstrologyBuildRequest): ApiResponse<Int> {
        return try {
            val response = api.build(request)
            // Only code 0 counts as success; any other value, such as 1 or -1, yields Error
            // carrying the server's msg unchanged.
            if(response.code == 0)
                // If the server answers code 0 with null data, the !! throws inside the try, so
                // the call ends in the catch below as an Error.
                ApiResponse.Success(response.data!!)
            else
                ApiResponse.Error(response.msg)
        }catch (e: Exception){
            // Exceptions from the call or from parsing become Error; when the exception has no
            // message, the fixed fallback text is used instead.
            ApiResponse.Error(e.message ?: "请求失败，请稍后重试")
        }
    }

    /**
     * Same code check as build, unwrapping an AstrologyCancelPay on success.
     */
    override suspend fun cancel(request: AstrologyCancelPayRequest): ApiResponse<AstrologyCancelPay> {
        return try {
            val response = api.cancel(request)
            if(response.code == 0)
                ApiResponse.Success(response.data!!)
            else
                ApiResponse.Error(response.msg)
        }catch (e: Exception){
            ApiResponse.Error(e.message ?: "请求失败，请稍后重试")
        }
    }

    /**
     * Same pattern, unwrapping an AstrologyReportDetail.
     */
    override suspend fun detail(request: AstrologyReportDetailRequest): ApiResponse<AstrologyReportDetail> {
        return try {
            val response = api.detail(request)
            if(response.code == 0)
                ApiResponse.Success(response.data!!)
            else
                ApiResponse.Error(response.msg)
        }catch (e: Exception){
            ApiResponse.Error(e.message ?: "请求失败，请稍后重试")
        }
    }

    /**
     * Same pattern, unwrapping an AstrologyMarket.
     */
    override suspend fun market(request: AstrologyMarketRequest): ApiResponse<AstrologyMarket> {
        return try {
            val response = api.market(request)
            if(response.code == 0)
                ApiResponse.Success(response.data!!)
            else
                ApiResponse.Error(response.msg)
        }catch (e: Exception){
            ApiResponse.Error(e.message ?: "请求失败，请稍后重试")
        }
    }

    /**
     * Same pattern, unwrapping an AstrologyScaleOrder.
     */
    override suspend fun order(request: AstrologyScaleOrderRequest): ApiResponse<AstrologyScaleOrder> {
        return try {
            val response = api.order(request)
            if(response.code == 0)
                ApiResponse.Success(response.data!!)
            else
                ApiResponse.Error(response.msg)
        }catch (e: Exception){
            ApiResponse.Error(e.message ?: "请求失败，请稍后重试")
        }
    }

    /**
     * Same pattern, unwrapping an AstrologyQueryPay.
     */
    override suspend fun query(request: AstrologyQueryPayRequest): ApiResponse<AstrologyQueryPay> {
        return try {
            val response = api.query(request)
            if(response.code == 0)
                ApiResponse.Success(response.data!!)
            else
                ApiResponse.Error(response.msg)
        }catch (e: Exception){
            ApiResponse.Error(e.message ?: "请求失败，请稍后重试")
        }
    }

    /**
     * Same pattern, unwrapping an AstrologyReport.
     */
    override suspend fun report(request: AstrologyReportRequest): ApiResponse<AstrologyReport> {
        return try {
            val response = api.report(request)
            if(response.code == 0)
                ApiResponse.Success(response.data!!)
            else
                ApiResponse.Error(response.msg)
        }catch (e: Exception){
            ApiResponse.Error(e.message ?: "请求失败，请稍后重试")
        }
    }

    /**
     * The last of eight identical wrappers; a change to the success rule or the fallback text must
     * be repeated in each method to keep them consistent.
     */
    override suspend fun wait(request: AstrologyWaitRequest): ApiResponse<AstrologyWait> {
        return try {
            val response = api.wait(request)
            if(response.code == 0)
                ApiResponse.Success(response.data!!)
            else
                ApiResponse.Error(response.msg)
        }catch (e: Exception){
            ApiResponse.Error(e.message ?: "请求失败，请稍后重试")
        }
    }
}
