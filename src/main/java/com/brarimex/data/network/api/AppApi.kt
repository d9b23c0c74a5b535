/*
 * Covers the app-level endpoints as suspend Retrofit POST calls, each returning its payload inside
 * CommonResponse. Calls with a request object send it as JSON. menu, html, message and info take
 * no body, so Retrofit posts an empty request body for them under a form Content-Type header.
 */
package com.brarimex.data.network.api

import retrofit2.http.Body
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.Path

import com.brarimex.data.network.request.AppAppealRequest
import com.brarimex.data.network.request.AppApplicationRequest
import com.brarimex.data.network.request.AppCommentRequest
import com.brarimex.data.network.request.AppFeedbackRequest
import com.brarimex.data.network.request.AppPrivacyRequest
import com.brarimex.data.network.request.AppProtocolRequest
import com.brarimex.data.network.request.AppQueryAppealRequest
import com.brarimex.data.network.request.AppQueryFeedbackRequest
import com.brarimex.data.network.request.AppStartRequest
import com.brarimex.data.network.response.CommonResponse
import com.brarimex.data.network.response.model.AppComment
import com.brarimex.data.network.response.model.AppMenu
import com.brarimex.data.network.response.model.AppMessage
import com.brarimex.data.network.response.model.AppPrivacyInfo
import com.brarimex.data.network.response.model.AppProtocol
import com.brarimex.data.network.response.model.AppQueryAppeal
import com.brarimex.data.network.response.model.AppQueryFeedback
import com.brarimex.data.network.response.model.AppStart

interface AppApi {
  /**
   * This call has no parameters, so the server sees only the path and whatever headers the
   * client's interceptors add.
   */
  @POST("/app-api/app/menu")
  @Headers("Content-Type: application/x-www-form-urlencoded")
  suspend fun menu(): CommonResponse<AppMenu>

  @POST("/app-api/app/location")
  @Headers("Content-Type: application/json")
  suspend fun location(@Body request: AppApplicationRequest): CommonResponse<Boolean>


  @POST("/app-api/app/start")
  @Headers("Content-Type: application/json")
  suspend fun start(@Body request: AppStartRequest): CommonResponse<AppStart>

  @POST("/app-api/app/comment")
  @Headers("Content-Type: application/json")
  suspend fun comment(@Body request: AppCommentRequest): CommonResponse<AppComment>


  /**
   * feedback, privacy and appeal return only a Boolean payload, so callers learn success or
   * failure but get no record back.
   */
  @POST("/app-api/app/feedback")
  @Headers("Content-Type: application/json")
  suspend fun feedback(@Body request: AppFeedbackRequest): CommonResponse<Boolean>

  @POST("/app-api/app/privacy")
  @Headers("Content-Type: application/json")
  suspend fun privacy(@Body request: AppPrivacyRequest): CommonResponse<Boolean>

  @POST("/app-api/app/appeal")
  @Headers("Content-Type: application/json")
  suspend fun appeal(@Body request: AppAppealRequest): CommonResponse<Boolean>

  @POST("/app-api/app/query-feedback")
  @Headers("Content-Type: application/json")
  suspend fun queryFeedback(@Body request: AppQueryFeedbackRequest): CommonResponse<AppQueryFeedback>

  @POST("/app-api/app/query-appeal")
  @Headers("Content-Type: application/json")
  suspend fun query(@Body request: AppQueryAppealRequest): CommonResponse<AppQueryAppeal>

  @POST("/app-api/app/protocol")
  @Headers("Content-Type: application/json")
  suspend fun protocol(@Body request: AppProtocolRequest): CommonResponse<AppProtocol>

  /**
   * Retrofit URL-encodes each path value, so a '/' inside agreementGroup or agreementType becomes
   * %2F instead of starting a new segment. For example, ("user", "privacy", 3) gives
   * /app-api/app/protocol/html/user/privacy/3. The payload is read as a String through Gson, so
   * the JSON value must be a string.
   */
  @POST("/app-api/app/protocol/html/{agreementGroup}/{agreementType}/{id}")
  @Headers("Content-Type: application/x-www-form-urlencoded")
  suspend fun html(
    @Path("agreementGroup") agreementGroup: String,
    @Path("agreementType") agreementType: String,
    @Path("id") id: Int
  ): CommonResponse<String>

  @POST("/app-api/app/message")
  @Headers("Content-Type: application/x-www-form-urlencoded")
  suspend fun message(): CommonResponse<AppMessage>

  @POST("/app-api/app/privacy-info")
  @Headers("Content-Type: application/x-www-form-urlencoded")
  suspend fun info(): CommonResponse<AppPrivacyInfo>
}
