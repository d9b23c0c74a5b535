/*
 * Declares suspend calls for VIP membership: listing open records, opening, querying an order, and
 * two lookups by integer channel id for subscription and return data, each wrapped in ApiResponse.
 */
package com.brarimex.data.network.repository

import com.brarimex.data.network.request.VipOpenRequest
import com.brarimex.data.network.request.VipQueryRequest
import com.brarimex.data.network.request.VipRecordRequest
import com.brarimex.data.network.response.ApiResponse
import com.brarimex.data.network.response.model.VipChannel
import com.brarimex.data.network.response.model.VipOpen
import com.brarimex.data.network.response.model.VipOpenRecord
import com.brarimex.data.network.response.model.VipOrder
import com.brarimex.data.network.response.model.VipSubscription

interface VipRepository {
    suspend fun list(request: VipRecordRequest): ApiResponse<VipOpenRecord>

    suspend fun open(request: VipOpenRequest): ApiResponse<VipOpen>

    suspend fun query(request: VipQueryRequest): ApiResponse<VipOrder>

    /**
     * subscription and vipReturn take only a channel id, while the other three calls take request
     * objects.
     */
    suspend fun subscription(channelId: Int): ApiResponse<VipSubscription>

    suspend fun vipReturn(channelId: Int): ApiResponse<VipChannel>
}
