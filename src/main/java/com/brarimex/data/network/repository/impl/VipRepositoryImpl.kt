/*
 * Wraps each VipApi call in an ApiResponse, so callers never get a raw server envelope or a thrown
 * exception. Each method passes its argument unchanged to the matching VipApi method. Code 0
 * becomes Success with the payload, and any other code becomes Error with the server's msg. Any
 * Exception from the call is caught and becomes Error with its message, or with the fixed fallback
 * text when that message is null. No state is kept between calls, so they can run in any order.
 */
package com.brarimex.data.network.repository.impl

import com.brarimex.data.network.api.VipApi
import com.brarimex.data.network.repository.VipRepository
import com.brarimex.data.network.request.VipOpenRequest
import com.brarimex.data.network.request.VipQueryRequest
import com.brarimex.data.network.request.VipRecordRequest
import com.brarimex.data.network.response.ApiResponse
import com.brarimex.data.network.response.model.VipChannel
import com.brarimex.data.network.response.model.VipOpen
import com.brarimex.data.network.response.model.VipOpenRecord
import com.brarimex.data.network.response.model.VipOrder
import com.brarimex.data.network.response.model.VipSubscription

/**
 * The injected api is the only state, so each result depends only on the one call that method
 * makes.
 */
class VipRepositoryImpl(private val api: VipApi) : VipRepository {

    override suspend fun list(request: VipRecordRequest): ApiResponse<VipOpenRecord> {
        return try {
            val response = api.list(request)
            // Code 0 is the only success value: code 0 with data present gives Success(data), and
            // code 1 gives Error(msg) whatever data holds. If code is 0 but data is null, the
            // assertion throws, and the catch below turns that into an Error.
            if (response.code == 0) ApiResponse.Success(response.data!!) else ApiResponse.Error(response.msg)
        } catch (e: Exception) {
            ApiResponse.Error(e.message ?: "请求失败，请稍后重试")
        }
    }

    override suspend fun open(request: VipOpenRequest): ApiResponse<VipOpen> {
        return try {
            val response = api.open(request)
            if (response.code == 0) ApiResponse.Success(response.data!!) else ApiResponse.Error(response.msg)
        } catch (e: Exception) {
            ApiResponse.Error(e.message ?: "请求失败，请稍后重试")
        }
    }

    override suspend fun query(request: VipQueryRequest): ApiResponse<VipOrder> {
        return try {
            val response = api.query(request)
            if (response.code == 0) ApiResponse.Success(response.data!!) else ApiResponse.Error(response.msg)
        } catch (e: Exception) {
            ApiResponse.Error(e.message ?: "请求失败，请稍后重试")
        }
    }

    /**
     * This method and vipReturn send only a channel id, while the three methods above send a
     * request object.
     */
    override suspend fun subscription(channelId: Int): ApiResponse<VipSubscription> {
        return try {
            val response = api.subscription(channelId)
            if (response.code == 0) ApiResponse.Success(response.data!!) else ApiResponse.Error(response.msg)
        } catch (e: Exception) {
            ApiResponse.Error(e.message ?: "请求失败，请稍后重试")
        }
    }

    override suspend fun vipReturn(channelId: Int): ApiResponse<VipChannel> {
        return try {
            val response = api.vipReturn(channelId)
            if (response.code == 0) ApiResponse.Success(response.data!!) else ApiResponse.Error(response.msg)
        } catch (e: Exception) {
            ApiResponse.Error(e.message ?: "请求失败，请稍后重试")
        }
    }
}
