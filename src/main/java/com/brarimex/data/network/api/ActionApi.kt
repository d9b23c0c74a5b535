/*
 * Declares the action endpoints as suspend Retrofit calls, each sending a JSON body and getting
 * its payload back inside CommonResponse. Calls that take Map<String,String> send a flat JSON
 * object whose values are all strings. For example, mapOf("id" to "5") becomes {"id":"5"}, so
 * numbers must be passed as text.
 */
package com.brarimex.data.network.api

import retrofit2.http.Body
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.PUT

import com.brarimex.data.network.request.ActionStatusRequest
import com.brarimex.data.network.request.ActionTipsRequest
import com.brarimex.data.network.request.AddStatusRequest
import com.brarimex.data.network.request.CreateUserActionRequest
import com.brarimex.data.network.request.QueryActionListRequest
import com.brarimex.data.network.request.QueryUserActionRequest
import com.brarimex.data.network.response.ActionItemResponse
import com.brarimex.data.network.response.ActionStatusResponse
import com.brarimex.data.network.response.ActionTipsResponse
import com.brarimex.data.network.response.CommonResponse
import com.brarimex.data.network.response.SuggestH5Response
import com.brarimex.data.network.response.UserActionResponse

interface ActionApi {
  @POST("/app-api/lifescript/action/create-action")
  @Headers("Content-Type: application/json")
  suspend fun createAction(@Body request: CreateUserActionRequest) : CommonResponse<Int>


  @POST("/app-api/lifescript/action/suggest-h5")
  @Headers("Content-Type: application/json")
  suspend fun getSuggestH5(@Body request : Map<String,String>) : CommonResponse<SuggestH5Response>

  @POST("/app-api/lifescript/action/query-status-list")
  @Headers("Content-Type: application/json")
  suspend fun queryStatusList(@Body request : ActionStatusRequest) : CommonResponse<List<ActionStatusResponse>>

  /**
   * Both list calls decode their payload as a List, so Gson expects a JSON array there.
   */
  @POST("/app-api/lifescript/action/query-action-list")
  @Headers("Content-Type: application/json")
  suspend fun queryActionList(@Body request : QueryActionListRequest) : CommonResponse<List<ActionItemResponse>>

  @POST("/app-api/lifescript/action/add-status")
  @Headers("Content-Type: application/json")
  suspend fun addStatus(@Body request : AddStatusRequest?) : CommonResponse<Any>

  /**
   * The same rule as addStatus applies: a null request fails before anything is sent.
   */
  @POST("/app-api/lifescript/action/action-tips")
  @Headers("Content-Type: application/json")
  suspend fun getActionTips(@Body request : ActionTipsRequest?) : CommonResponse<ActionTipsResponse>

  @POST("/app-api/lifescript/action/query-user-action")
  @Headers("Content-Type: application/json")
  suspend fun queryUserAction(@Body request : QueryUserActionRequest) : CommonResponse<UserActionResponse>

  /**
   * With Any as the payload type, Gson yields maps, lists, strings, doubles or booleans, so
   * callers must cast whatever they read from it.
   */
  @POST("/app-api/lifescript/action/add-action")
  @Headers("Content-Type: application/json")
  suspend fun addAction(@Body request : Map<String,String>) : CommonResponse<Any>

  /**
   * This is the only PUT here; deleteAction below is sent as a POST, not a DELETE.
   */
  @PUT("/app-api/lifescript/action/update-action")
  @Headers("Content-Type: application/json")
  suspend fun updateAction(@Body request : Map<String,String>) : CommonResponse<Any>

  @POST("/app-api/lifescript/action/delete")
  @Headers("Content-Type: application/json")
  suspend fun deleteAction(@Body request : Map<String,String>) : CommonResponse<Any>


}
