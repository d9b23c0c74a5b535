/*
 * Turns the agent consume and recharge calls of AgentApi into ApiResponse values. Code 0 with data
 * becomes a Success, any other code becomes an Error with the server's msg, and a thrown exception
 * becomes an Error with its message or a fixed fallback text.
 */
package com.brarimex.data.network.repository.impl

import com.brarimex.data.network.api.AgentApi
import com.brarimex.data.network.repository.AgentRepository
import com.brarimex.data.network.request.AgentConsumeRequest
import com.brarimex.data.network.request.AgentRechargeRequest
import com.brarimex.data.network.response.ApiResponse
import com.brarimex.data.network.response.model.AgentRecharge

class AgentRepositoryImpl(
    private val agentApi: AgentApi
) : AgentRepository {

    /**
     * The Int result is the server's data as returned, passed on with no check on its range or
     * sign.
     */
    override suspend fun consume(request: AgentConsumeRequest): ApiResponse<Int> {
        return try {
            val response = agentApi.consume(request)
            if (response.code == 0) {
                ApiResponse.Success(response.data!!)
            } else {
                ApiResponse.Error(response.msg)
            }
        } catch (e: Exception) {
            ApiResponse.Error(e.message ?: "请求失败，请稍后重试")
        }
    }

    override suspend fun recharge(request: AgentRechargeRequest): ApiResponse<AgentRecharge> {
        return try {
            val response = agentApi.recharge(request)
            if (response.code == 0) {
                // Never yields Success(null), because null data on code 0 throws and ends in the
                // catch below.
                ApiResponse.Success(response.data!!)
            } else {
                ApiResponse.Error(response.msg)
            }
        } catch (e: Exception) {
            ApiResponse.Error(e.message ?: "请求失败，请稍后重试")
        }
    }
}
