/*
 * Declares two suspend calls: create sends a TopUpRequest and returns a TopUp, and page fetches a
 * TopUpRecord by page number and page size.
 */
package com.brarimex.data.network.repository

import com.brarimex.data.network.request.TopUpRequest
import com.brarimex.data.network.response.ApiResponse
import com.brarimex.data.network.response.model.TopUp
import com.brarimex.data.network.response.model.TopUpRecord

interface TopUpRepository {
    suspend fun create(request: TopUpRequest): ApiResponse<TopUp>

    suspend fun page(pageNo: Int, pageSize: Int): ApiResponse<TopUpRecord>
}
