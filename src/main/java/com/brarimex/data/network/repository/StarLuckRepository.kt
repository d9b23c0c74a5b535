/*
 * Declares two suspend reads: query sends a StartLuckRequest and returns StartLuck, while detail
 * sends a StartRequest and returns StartLuckDetail, both wrapped in ApiResponse.
 */
package com.brarimex.data.network.repository

import com.brarimex.data.network.request.StartLuckRequest
import com.brarimex.data.network.request.StartRequest
import com.brarimex.data.network.response.ApiResponse
import com.brarimex.data.network.response.model.StartLuck
import com.brarimex.data.network.response.model.StartLuckDetail

interface StarLuckRepository {
    suspend fun query(request: StartLuckRequest): ApiResponse<StartLuck>

    suspend fun detail(request: StartRequest): ApiResponse<StartLuckDetail>
}
