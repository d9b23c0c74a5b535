/*
 * Turns the two PayApi calls into ApiResponse values so callers never handle raw responses or
 * exceptions. Each method awaits its suspend call and checks the response code. A code of 0
 * becomes Success carrying the data, any other code becomes Error with the server's msg, and a
 * thrown exception becomes Error with its message or the fixed fallback text.
 */
package com.brarimex.data.network.repository.impl

import com.brarimex.data.network.api.PayApi
import com.brarimex.data.network.repository.PayRepository
import com.brarimex.data.network.response.ApiResponse
import com.brarimex.data.network.response.model.PayChannelList

/**
 * 仓库层
 */
class PayRepositoryImpl(private val payApi: PayApi) : PayRepository {

    override suspend fun codeList(appId: Int, platform: String, channelNo: String): ApiResponse<List<String>> {
        return try {
            val response = payApi.codeList(appId, platform, channelNo)
            if (response.code == 0) {
                // If a code-0 response has null data, the !! throws; the catch below then reports
                // it as an Error.
                ApiResponse.Success(response.data!!)
            } else {
                ApiResponse.Error(response.msg)
            }
        } catch (e: Exception) {
            ApiResponse.Error(e.message ?: "请求失败，请稍后重试")
        }
    }

    override suspend fun payList(appId: Int, platform: String, channelNo: String): ApiResponse<PayChannelList> {
        return try {
            // appId, platform and channelNo are passed through unchanged, the same three as in
            // codeList.
            val response = payApi.payList(appId, platform, channelNo)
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
