/*
 * Declares the goal endpoints: the goal catalogue under /goal, per-member goals under /user-goal,
 * and stage management under /goal/stage. Most calls POST a dedicated JSON request object and get
 * a typed model back in CommonResponse. A few use a bare GET, a bodiless POST or form fields. Two
 * pairs of Kotlin overloads share names (list and stage), and the argument type alone decides
 * which endpoint is hit.
 */
package com.brarimex.data.network.api

import retrofit2.http.Body
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.POST
import com.brarimex.data.network.request.GoalStageBatchUpdateRequest
import com.brarimex.data.network.request.GoalStageSaveRequest
import com.brarimex.data.network.request.GoalStageUpdateRequest
import com.brarimex.data.network.request.TargetStageRequest
import com.brarimex.data.network.request.UserTargetAssessRequest
import com.brarimex.data.network.request.UserTargetCandidateRequest
import com.brarimex.data.network.request.UserTargetCompleteRequest
import com.brarimex.data.network.request.UserTargetDataRequest
import com.brarimex.data.network.request.UserTargetDeleteRequest
import com.brarimex.data.network.request.UserTargetDetailRequest
import com.brarimex.data.network.request.UserTargetListRequest
import com.brarimex.data.network.request.UserTargetProgressRequest
import com.brarimex.data.network.request.UserTargetSelectRequest
import com.brarimex.data.network.request.UserTargetStageRequest
import com.brarimex.data.network.request.UserTargetUserAssessRequest
import com.brarimex.data.network.response.CommonResponse
import com.brarimex.data.network.response.model.GoalStageResp
import com.brarimex.data.network.response.model.StageEvent
import com.brarimex.data.network.response.model.TargetList
import com.brarimex.data.network.response.model.TargetStage
import com.brarimex.data.network.response.model.UserTargetAssess
import com.brarimex.data.network.response.model.UserTargetCandidateList
import com.brarimex.data.network.response.model.UserTargetCompleteList
import com.brarimex.data.network.response.model.UserTargetData
import com.brarimex.data.network.response.model.UserTargetDetail
import com.brarimex.data.network.response.model.UserTargetProgress
import com.brarimex.data.network.response.model.UserTargetStage

interface TargetApi {

    /**
     * This no-argument overload returns the goal catalogue as TargetList;
     * list(UserTargetListRequest) below reaches the per-member list instead.
     */
    @GET("/app-api/lifescript/goal/list")
    @Headers(value = ["Content-Type: application/x-www-form-urlencoded"])
    suspend fun list(): CommonResponse<TargetList>

    /**
     * A TargetStageRequest selects this overload. The stage(UserTargetStageRequest) overload posts
     * to /user-goal/stage-data and returns UserTargetStage.
     */
    @POST("/app-api/lifescript/goal/stage")
    @Headers(value = ["Content-Type: application/json"])
    suspend fun stage(@Body request: TargetStageRequest): CommonResponse<TargetStage>

    /**
     * Takes UserTargetUserAssessRequest, while query below takes UserTargetAssessRequest for
     * /query-assess; the two type names differ by one word.
     */
    @POST("/app-api/lifescript/user-goal/assess")
    @Headers(value = ["Content-Type: application/json"])
    suspend fun assess(@Body request: UserTargetUserAssessRequest): CommonResponse<String>

    /**
     * Everything the server needs travels in the JSON body, because no query parameters are added.
     */
    @POST("/app-api/lifescript/user-goal/list")
    @Headers(value = ["Content-Type: application/json"])
    suspend fun list(@Body request: UserTargetListRequest): CommonResponse<UserTargetCompleteList>

    @POST("/app-api/lifescript/user-goal/detail")
    @Headers(value = ["Content-Type: application/json"])
    suspend fun detail(@Body request: UserTargetDetailRequest): CommonResponse<UserTargetDetail>

    /**
     * Returns a String inside the envelope, where delete and the stage calls return Boolean.
     */
    @POST("/app-api/lifescript/user-goal/complete")
    @Headers(value = ["Content-Type: application/json"])
    suspend fun complete(@Body request: UserTargetCompleteRequest): CommonResponse<String>

    /**
     * Returns an Int inside the envelope.
     */
    @POST("/app-api/lifescript/user-goal/select")
    @Headers(value = ["Content-Type: application/json"])
    suspend fun select(@Body request: UserTargetSelectRequest): CommonResponse<Int>

    @POST("/app-api/lifescript/user-goal/progress")
    @Headers(value = ["Content-Type: application/json"])
    suspend fun progress(@Body request: UserTargetProgressRequest): CommonResponse<UserTargetProgress>

    /**
     * The method is named candidate, but it posts to get-candidate-task.
     */
    @POST("/app-api/lifescript/user-goal/get-candidate-task")
    @Headers(value = ["Content-Type: application/json"])
    suspend fun candidate(@Body request: UserTargetCandidateRequest): CommonResponse<UserTargetCandidateList>

    /**
     * Named query, but it posts to /query-assess and returns UserTargetAssess.
     */
    @POST("/app-api/lifescript/user-goal/query-assess")
    @Headers(value = ["Content-Type: application/json"])
    suspend fun query(@Body request: UserTargetAssessRequest): CommonResponse<UserTargetAssess>

    @POST("/app-api/lifescript/user-goal/stage-data")
    @Headers(value = ["Content-Type: application/json"])
    suspend fun stage(@Body request: UserTargetStageRequest): CommonResponse<UserTargetStage>

    /**
     * Shares UserTargetDataRequest with stageEvents, so one request object can drive both calls.
     */
    @POST("/app-api/lifescript/user-goal/data")
    @Headers(value = ["Content-Type: application/json"])
    suspend fun data(@Body request: UserTargetDataRequest): CommonResponse<UserTargetData>

    /**
     * The body is a plain string map, so the compiler does not check its keys.
     */
    @POST("/app-api/lifescript/user-goal/insight-track")
    @Headers(value = ["Content-Type: application/json"])
    suspend fun insightTrack(@Body request: Map<String, String>): CommonResponse<Boolean>

    /**
     * Returns List<StageEvent> directly inside the envelope rather than a wrapper model.
     */
    @POST("/app-api/lifescript/user-goal/stage-events")
    @Headers(value = ["Content-Type: application/json"])
    suspend fun stageEvents(@Body request: UserTargetDataRequest):
            CommonResponse<List<StageEvent>>

    /**
     * Sends a UserTargetDeleteRequest JSON body, whereas deleteGoalStage sends a form field.
     */
    @POST("/app-api/lifescript/user-goal/delete")
    @Headers(value = ["Content-Type: application/json"])
    suspend fun delete(@Body request: UserTargetDeleteRequest): CommonResponse<Boolean>

    /**
     * This POST has no parameters, and Retrofit sends an empty body for a POST with no body
     * parameter.
     */
    @POST("/app-api/lifescript/user-goal/count")
    @Headers(value = ["Content-Type: application/x-www-form-urlencoded"])
    suspend fun count(): CommonResponse<Int>

    @POST("/app-api/lifescript/goal/pre-generate")
    @Headers(value = ["Content-Type: application/x-www-form-urlencoded"])
    suspend fun preGenerate(): CommonResponse<Boolean>
    
    // 目标阶段管理接口
    @POST("/app-api/lifescript/goal/stage/create")
    @Headers(value = ["Content-Type: application/json"])
    suspend fun createGoalStage(@Body request: GoalStageSaveRequest): CommonResponse<Long>
    
    /**
     * Updates one stage, while batchUpdateGoalStages below takes a list of
     * GoalStageBatchUpdateRequest for several stages in one call.
     */
    @POST("/app-api/lifescript/goal/stage/update")
    @Headers(value = ["Content-Type: application/json"])
    suspend fun updateGoalStage(@Body request: GoalStageUpdateRequest): CommonResponse<Boolean>
    
    @FormUrlEncoded
    @POST("/app-api/lifescript/goal/stage/delete")
    suspend fun deleteGoalStage(@Field("id") id: Long): CommonResponse<Boolean>
    
    /**
     * Uses the same form encoding as deleteGoalStage but serves as a read: userGoalId=3 is posted
     * and the stages come back as List<GoalStageResp>.
     */
    @FormUrlEncoded
    @POST("/app-api/lifescript/goal/stage/by-user-goal")
    suspend fun getGoalStageByUserGoalId(@Field("userGoalId") userGoalId: Long): CommonResponse<List<GoalStageResp>>
    
    /**
     * The list itself is the body, so the JSON converter writes an array with one element per
     * entry.
     */
    @POST("/app-api/lifescript/goal/stage/batch-update")
    @Headers(value = ["Content-Type: application/json"])
    suspend fun batchUpdateGoalStages(@Body request: List<GoalStageBatchUpdateRequest>): CommonResponse<Boolean>
}
