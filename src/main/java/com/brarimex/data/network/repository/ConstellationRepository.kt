/*
 * Suspend calls for constellation data: query returns a Start for a StartRequest, and detail
 * returns a StartDetail for a StartDetailRequest, both wrapped in ApiResponse.
 */
package com.brarimex.data.network.repository

import com.brarimex.data.network.request.StartDetailRequest
import com.brarimex.data.network.request.StartRequest
import com.brarimex.data.network.response.ApiResponse
import com.brarimex.data.network.response.model.Start
import com.brarimex.data.network.response.model.StartDetail

interface ConstellationRepository {
    suspend fun query(request: StartRequest): ApiResponse<Start>
    suspend fun detail(request: StartDetailRequest): ApiResponse<StartDetail>
}
