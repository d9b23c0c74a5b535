/*
 * Declares the Retrofit endpoints for the life-script coach and its agent: script building and
 * consumption, the cost config, the Big Five test (questions, score order, score), agent info,
 * style and avatar, suggested questions, data sync and user data. Every method is a suspend
 * function, so it must be called from a coroutine, and Retrofit builds each request from the
 * annotations alone. Each reply is wrapped in CommonResponse. Methods marked JSON send a request
 * object as the body. Methods marked form-urlencoded send no body, only query or path values. The
 * interface enforces no call order.
 */
package com.brarimex.data.network.api

import com.brarimex.data.network.request.AgentUserSetupRequest
import com.brarimex.data.network.request.CoachBuildRequest
import com.brarimex.data.network.request.CoachConsumeRequest
import com.brarimex.data.network.request.CoachSyncRequest
import com.brarimex.data.network.response.CommonResponse
import com.brarimex.data.network.response.model.AgentUserConfig
import com.brarimex.data.network.response.model.Coach
import com.brarimex.data.network.response.model.CoachAgentInfo
import com.brarimex.data.network.response.model.CoachConfig
import com.brarimex.data.network.response.model.CoachScore
import com.brarimex.data.network.response.model.ScoreOrder
import com.brarimex.data.network.response.model.Suggestion
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

/**
 * 人生教练
 */
interface CoachApi {
    /**
     * AI 星座人生脚本生成
     */
    @Headers("Content-Type: application/json")
    @POST("/app-api/lifescript/build")
    suspend fun build(@Body request: CoachBuildRequest): CommonResponse<String>

    /**
     * AI 生成需要消耗次数
     */
    @Headers("Content-Type: application/x-www-form-urlencoded")
    @GET("/app-api/lifescript/config")
    suspend fun config(): CommonResponse<CoachConfig>

    /**
     * AI 生成
     */
    @Headers("Content-Type: application/json")
    @POST("/app-api/lifescript/consume")
    suspend fun consume(@Body request: CoachConsumeRequest): CommonResponse<String>

    /**
     * 获取智能体默认风格配置
     */
    @GET("/app-api/agent/user/config")
    suspend fun getAgentUserConfig(@Query("agentId") agentId: String): CommonResponse<AgentUserConfig>

    /**
     * Takes the same agentId string as getAgentUserConfig, sent as the query parameter agentId on
     * a GET, so one identifier drives both lookups for an agent. Unlike getAgentUserConfig, it
     * carries a fixed Content-Type header.
     */
    @Headers("Content-Type: application/x-www-form-urlencoded")
    @GET("/app-api/agent/info")
    suspend fun info(@Query("agentId") agentId: String): CommonResponse<CoachAgentInfo>

    /**
     * 提交大五人格测评回参
     */
    @Headers("Content-Type: application/x-www-form-urlencoded")
    @POST("/app-api/lifescript/bigfive-score")
    suspend fun score(): CommonResponse<CoachScore>

    /**
     * 生成题目订单回参
     */
    @Headers("Content-Type: application/x-www-form-urlencoded")
    @POST("/app-api/lifescript/bigfive-score-order")
    suspend fun scoreOrder(): CommonResponse<ScoreOrder>

    /**
     * 更新智能体关联头像
     */
    @Headers("Content-Type: application/json")
    @POST("/app-api/agent/user/setup")
    suspend fun setupAgentAvatar(@Body request: AgentUserSetupRequest): CommonResponse<Boolean>

    /**
     * 获取建议问题回参
     */
    @Headers("Content-Type: application/x-www-form-urlencoded")
    @GET("/app-api/lifescript/messages/{message_id}/suggested")
    suspend fun suggested(@Path("message_id") messageId: String): CommonResponse<Suggestion>

    /**
     * Sends a CoachSyncRequest as the JSON body to sync-data. The reply carries only a Boolean
     * inside CommonResponse, so no synced data comes back from this call.
     */
    @Headers("Content-Type: application/json")
    @POST("/app-api/lifescript/sync-data")
    suspend fun sync(@Body request: CoachSyncRequest): CommonResponse<Boolean>

    /**
     * 获取大五人格测评 题目回参
     */
    @Headers("Content-Type: application/x-www-form-urlencoded")
    @POST("/app-api/lifescript/bigfive-tips")
    suspend fun tips(): CommonResponse<List<String>>

    /**
     * 获取用户数据
     */
    @Headers("Content-Type: application/x-www-form-urlencoded")
    @POST("/app-api/lifescript/user")
    suspend fun user(): CommonResponse<Coach>
}
