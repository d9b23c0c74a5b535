/*
 * Wraps each EvaluateApi call in an ApiResponse, so callers get a result value instead of a raw
 * response envelope or a thrown exception. Every method follows one path: send the request, treat
 * a code of 0 as success and unwrap its data, turn any other code into an Error with the server
 * message, and turn any caught exception into an Error. No state is kept between calls beyond the
 * injected api, so the methods can be called in any order.
 */
package com.brarimex.data.network.repository.impl

import com.brarimex.data.network.api.EvaluateApi
import com.brarimex.data.network.repository.EvaluateRepository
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

/**
 * The api is the only field, and nothing mutable is held, so one instance can serve all of these
 * calls.
 */
class EvaluateRepositoryImpl(
    private val api: EvaluateApi
) : EvaluateRepository {

    /**
     * Returns Success only when the envelope's code is exactly 0. For example, a code of 1 or -1
     * becomes an Error carrying that response's msg.
     */
    override suspend fun cancel(request: EvaluateCancelPayRequest): ApiResponse<EvaluateCancelPay> {
        return try {
            val response = api.cancel(request)
            if (response.code == 0) {
                // The !! requires data to be non-null whenever code is 0. If it is null, a
                // NullPointerException is thrown here, and the catch below turns it into an Error
                // rather than a Success.
                ApiResponse.Success(response.data!!)
            } else {
                ApiResponse.Error(response.msg)
            }
        } catch (e: Exception) {
            // Catches any Exception from the api call or the unwrap, such as network or parsing
            // failures. It uses the exception's message and falls back to a fixed text when that
            // message is null.
            ApiResponse.Error(e.message ?: "请求失败，请稍后重试")
        }
    }

    /**
     * Uses the same success, server-error and exception mapping as cancel, applied to the detail
     * call.
     */
    override suspend fun detail(request: ReportDetailRequest): ApiResponse<EvaluateReportDetail> {
        return try {
            val response = api.detail(request)
            if (response.code == 0) {
                ApiResponse.Success(response.data!!)
            } else {
                ApiResponse.Error(response.msg)
            }
        } catch (e: Exception) {
            ApiResponse.Error(e.message ?: "请求失败，请稍后重试")
        }
    }

    override suspend fun get(request: EvaluateGetRequest): ApiResponse<EvaluateGet> {
        return try {
            val response = api.get(request)
            if (response.code == 0) {
                ApiResponse.Success(response.data!!)
            } else {
                ApiResponse.Error(response.msg)
            }
        } catch (e: Exception) {
            ApiResponse.Error(e.message ?: "请求失败，请稍后重试")
        }
    }

    /**
     * The same block is repeated in every method, so any change to the error handling has to be
     * made in each one separately.
     */
    override suspend fun index(request: EvaluateIndexRequest): ApiResponse<EvaluateIndex> {
        return try {
            val response = api.index(request)
            if (response.code == 0) {
                ApiResponse.Success(response.data!!)
            } else {
                ApiResponse.Error(response.msg)
            }
        } catch (e: Exception) {
            ApiResponse.Error(e.message ?: "请求失败，请稍后重试")
        }
    }

    /**
     * The ReportList payload is passed through unchanged. No paging or filtering happens here
     * beyond what the request already carries.
     */
    override suspend fun list(request: ReportListRequest): ApiResponse<ReportList> {
        return try {
            val response = api.list(request)
            if (response.code == 0) {
                ApiResponse.Success(response.data!!)
            } else {
                ApiResponse.Error(response.msg)
            }
        } catch (e: Exception) {
            ApiResponse.Error(e.message ?: "请求失败，请稍后重试")
        }
    }

    override suspend fun query(request: EvaluateQueryPayRequest): ApiResponse<EvaluateQueryPay> {
        return try {
            val response = api.query(request)
            if (response.code == 0) {
                ApiResponse.Success(response.data!!)
            } else {
                ApiResponse.Error(response.msg)
            }
        } catch (e: Exception) {
            ApiResponse.Error(e.message ?: "请求失败，请稍后重试")
        }
    }

    override suspend fun question(request: EvaluateQuestionRequest): ApiResponse<EvaluateQuestion> {
        return try {
            val response = api.question(request)
            if (response.code == 0) {
                ApiResponse.Success(response.data!!)
            } else {
                ApiResponse.Error(response.msg)
            }
        } catch (e: Exception) {
            ApiResponse.Error(e.message ?: "请求失败，请稍后重试")
        }
    }

    override suspend fun report(request: EvaluateReportRequest): ApiResponse<EvaluateReport> {
        return try {
            val response = api.report(request)
            if (response.code == 0) {
                ApiResponse.Success(response.data!!)
            } else {
                ApiResponse.Error(response.msg)
            }
        } catch (e: Exception) {
            ApiResponse.Error(e.message ?: "请求失败，请稍后重试")
        }
    }

    override suspend fun scale(request: ScaleOrderRequest): ApiResponse<EvaluateScaleOrder> {
        return try {
            val response = api.scale(request)
            if (response.code == 0) {
                ApiResponse.Success(response.data!!)
            } else {
                ApiResponse.Error(response.msg)
            }
        } catch (e: Exception) {
            ApiResponse.Error(e.message ?: "请求失败，请稍后重试")
        }
    }

    /**
     * The Boolean payload is forwarded as it is, so Success(false) still counts as success. Only a
     * non-zero code or an exception produces an Error.
     */
    override suspend fun select(request: EvaluateRequest): ApiResponse<Boolean> {
        return try {
            val response = api.select(request)
            if (response.code == 0) {
                // A code of 0 with no data ends up as an Error through the thrown exception, never
                // as Success(false).
                ApiResponse.Success(response.data!!)
            } else {
                ApiResponse.Error(response.msg)
            }
        } catch (e: Exception) {
            ApiResponse.Error(e.message ?: "请求失败，请稍后重试")
        }
    }
}
