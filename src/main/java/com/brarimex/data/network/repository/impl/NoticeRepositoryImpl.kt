/*
 * Maps the two channel-keyed NoticeApi calls onto ApiResponse, with code 0 as the single success
 * code. One call returns a plain String payload and the other a Notification.
 */
package com.brarimex.data.network.repository.impl

import com.brarimex.data.network.api.NoticeApi
import com.brarimex.data.network.repository.NoticeRepository
import com.brarimex.data.network.response.ApiResponse
import com.brarimex.data.network.response.model.Notification

class NoticeRepositoryImpl(private val api: NoticeApi) : NoticeRepository {
    /**
     * The channelId goes to the api as-is. A non-zero code yields an Error with response.msg
     * rather than throwing.
     */
    override suspend fun refund(channelId: Int): ApiResponse<String> {
        return try {
            val response = api.refund(channelId)
            if (response.code == 0) {
                ApiResponse.Success(response.data!!)
            } else {
                ApiResponse.Error(response.msg)
            }
        } catch (e: Exception) {
            ApiResponse.Error(e.message ?: "请求失败，请稍后重试")
        }
    }

    override suspend fun returnC(channelId: Int): ApiResponse<Notification> {
        return try {
            val response = api.returnC(channelId)
            if (response.code == 0) {
                ApiResponse.Success(response.data!!)
            } else {
                ApiResponse.Error(response.msg)
            }
        } catch (e: Exception) {
            // The fixed message covers exceptions whose message is null.
            ApiResponse.Error(e.message ?: "请求失败，请稍后重试")
        }
    }
}
