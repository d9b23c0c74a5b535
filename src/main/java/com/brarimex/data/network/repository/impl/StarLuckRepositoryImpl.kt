/*
 * Wraps the two StarLuckApi calls, detail and query, into ApiResponse results. Each method awaits
 * its call and maps a response code of 0 to Success with the unwrapped data. Any other code
 * becomes Error with the server's msg. A thrown exception becomes Error with its message, or the
 * fixed fallback text when that message is null.
 */
package com.brarimex.data.network.repository.impl

import com.brarimex.data.network.api.StarLuckApi
import com.brarimex.data.network.repository.StarLuckRepository
import com.brarimex.data.network.request.StartLuckRequest
import com.brarimex.data.network.request.StartRequest
import com.brarimex.data.network.response.ApiResponse
import com.brarimex.data.network.response.model.StartLuck
import com.brarimex.data.network.response.model.StartLuckDetail

class StarLuckRepositoryImpl(private val starLuckApi: StarLuckApi) : StarLuckRepository {

    override suspend fun detail(request: StartRequest): ApiResponse<StartLuckDetail> {
        return try {
            val response = starLuckApi.detail(request)
            if (response.code == 0) {
                // Null data on a code-0 reply makes !! throw, which the catch turns into an Error.
                ApiResponse.Success(response.data!!)
            } else {
                ApiResponse.Error(response.msg)
            }
        } catch (e: Exception) {
            ApiResponse.Error(e.message ?: "请求失败，请稍后重试")
        }
    }

    override suspend fun query(request: StartLuckRequest): ApiResponse<StartLuck> {
        return try {
            // query takes a StartLuckRequest, while detail takes a StartRequest.
            val response = starLuckApi.query(request)
            if (response.code == 0) {
                ApiResponse.Success(response.data!!)
            } else {
                ApiResponse.Error(response.msg)
            }
        } catch (e: Exception) {
            ApiResponse.Error(e.message ?: "请求失败，请稍后重试")
        }
    }
}
