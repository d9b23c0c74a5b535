/*
 * Suspend calls for agent recharge, which returns an AgentRecharge, and consume, whose ApiResponse
 * carries only an Int; each takes its own request object.
 */
package com.brarimex.data.network.repository

import com.brarimex.data.network.request.AgentConsumeRequest
import com.brarimex.data.network.request.AgentRechargeRequest
import com.brarimex.data.network.response.ApiResponse
import com.brarimex.data.network.response.model.AgentRecharge

interface AgentRepository {
    suspend fun recharge(request: AgentRechargeRequest): ApiResponse<AgentRecharge>
    suspend fun consume(request: AgentConsumeRequest): ApiResponse<Int>
}
