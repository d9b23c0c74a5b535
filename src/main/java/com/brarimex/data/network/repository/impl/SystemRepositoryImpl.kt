/*
 * Turns the system type call into an ApiResponse: a code of 0 yields Success with the data, and
 * any other code yields Error with the reply's msg.
 */
package com.brarimex.data.network.repository.impl

import com.brarimex.data.network.api.SystemApi
import com.brarimex.data.network.repository.SystemRepository
import com.brarimex.data.network.response.ApiResponse
import com.brarimex.data.network.response.model.SystemType

class SystemRepositoryImpl(private val api: SystemApi) : SystemRepository {
    override suspend fun type(type: String): ApiResponse<SystemType> {
        return try {
            val response = api.type(type)
            if (response.code == 0) {
                // A null data field throws here, and the catch below returns it as an Error.
                ApiResponse.Success(response.data!!)
            } else {
                ApiResponse.Error(response.msg)
            }
        } catch (e: Exception) {
            ApiResponse.Error(e.message ?: "请求失败，请稍后重试")
        }
    }
}
