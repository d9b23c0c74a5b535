/*
 * Single suspend call that lists finance data as one Finance payload for a VipListRequest.
 */
package com.brarimex.data.network.repository

import com.brarimex.data.network.request.VipListRequest
import com.brarimex.data.network.response.ApiResponse
import com.brarimex.data.network.response.model.Finance

interface FinanceRepository {
    suspend fun list(request: VipListRequest): ApiResponse<Finance>
}
