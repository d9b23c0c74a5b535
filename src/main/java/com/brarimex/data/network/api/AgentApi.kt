/*
 * Offers two JSON POST calls, for agent recharge and for consumption, each returning its payload
 * inside CommonResponse.
 */
package com.brarimex.data.network.api

import retrofit2.http.Body
import retrofit2.http.Headers
import retrofit2.http.POST

import com.brarimex.data.network.request.AgentConsumeRequest
import com.brarimex.data.network.request.AgentRechargeRequest
import com.brarimex.data.network.response.CommonResponse
import com.brarimex.data.network.response.model.AgentRecharge

interface AgentApi {
  @POST("/app-api/agent/recharge")
  @Headers("Content-Type: application/json")
  suspend fun recharge(@Body request: AgentRechargeRequest): CommonResponse<AgentRecharge>


  /**
   * consume decodes its payload as an Int, so a non-numeric value makes Gson parsing fail.
   */
  @POST("/app-api/agent/consume")
  @Headers("Content-Type: application/json")
  suspend fun consume(@Body request: AgentConsumeRequest): CommonResponse<Int>

}
