/*
 * Creates, updates and deletes member tasks, and reads per-task suggestions, an estimate and tips
 * for a given user goal.
 */
package com.brarimex.data.network.api

import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query
import com.brarimex.data.network.request.TaskRequest
import com.brarimex.data.network.response.CommonResponse

interface TaskApi {

    @POST("/app-api/lifescript/task/add")
    @Headers(value = ["Content-Type: application/json"])
    suspend fun add(@Body request: TaskRequest): CommonResponse<Int>

    /**
     * A PUT with the same TaskRequest body as add; add returns an Int while update returns
     * Boolean.
     */
    @PUT("/app-api/lifescript/task/update")
    @Headers(value = ["Content-Type: application/json"])
    suspend fun update(@Body request: TaskRequest): CommonResponse<Boolean>

    @DELETE("/app-api/lifescript/task/delete")
    @Headers(value = ["Content-Type: application/x-www-form-urlencoded"])
    suspend fun delete(@Query("id") id: Int): CommonResponse<Boolean>

    /**
     * This is the only call here that takes the Authorization header as an argument, and the
     * caller passes the full header value. Retrofit fills {taskId} and {messageId} from the path
     * parameters, so taskId 3, messageId 8 and userGoalId 2 give /task/3/8/suggested?userGoalId=2.
     */
    @GET("/app-api/lifescript/task/{taskId}/{messageId}/suggested")
    suspend fun getSuggested(@Header("Authorization") token: String, @Path("taskId") taskId: Int, @Path("messageId") messageId: Int, @Query("userGoalId") userGoalId: Int): CommonResponse<List<String>>

    @GET("/app-api/lifescript/task/estimate/{taskId}")
    suspend fun getEstimate(@Path("taskId") taskId: Int, @Query("userGoalId") userGoalId: Int):CommonResponse<String>

    /**
     * Same shape as getEstimate, with the task id in the path and userGoalId in the query.
     */
    @GET("/app-api/lifescript/task/tips/{taskId}")
    suspend fun getTips(@Path("taskId") taskId: Int, @Query("userGoalId") userGoalId: Int): CommonResponse<String>
}
