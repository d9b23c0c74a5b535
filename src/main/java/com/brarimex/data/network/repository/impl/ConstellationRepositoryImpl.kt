/*
 * Adapts the constellation detail and query lookups to ApiResponse results with one shared
 * pattern. Each method calls the endpoint, treats code 0 as success, and converts any other code
 * or any thrown Exception into Error, so callers branch on the result type instead of catching.
 */
package com.brarimex.data.network.repository.impl

import com.brarimex.data.network.api.ConstellationApi
import com.brarimex.data.network.repository.ConstellationRepository
import com.brarimex.data.network.request.StartDetailRequest
import com.brarimex.data.network.request.StartRequest
import com.brarimex.data.network.response.ApiResponse
import com.brarimex.data.network.response.model.Start
import com.brarimex.data.network.response.model.StartDetail

class ConstellationRepositoryImpl(
    private val api: ConstellationApi
) : ConstellationRepository {
    override suspend fun detail(request: StartDetailRequest): ApiResponse<StartDetail> {
        return try {
            // Run makes the response envelope the receiver, so code, data and msg below are its
            // fields.
            api.detail(request).run {
                if (this.code == 0) {
                    // The non-null assertion throws if the server sends code 0 without data, which
                    // the catch turns into Error.
                    ApiResponse.Success(data!!)
                } else {
                    ApiResponse.Error(msg)
                }
            }
        } catch (e: Exception) {
            ApiResponse.Error(e.message ?: "请求失败，请稍后重试")
        }
    }

    override suspend fun query(request: StartRequest): ApiResponse<Start> {
        return try {
            api.query(request).run {
                if (this.code == 0) {
                    ApiResponse.Success(data!!)
                } else {
                    ApiResponse.Error(msg)
                }
            }
        } catch (e: Exception) {
            ApiResponse.Error(e.message ?: "请求失败，请稍后重试")
        }
    }
}
