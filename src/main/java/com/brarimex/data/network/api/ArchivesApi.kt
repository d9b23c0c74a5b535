/*
 * Reaches the archive endpoints through suspend Retrofit calls that return payloads inside
 * CommonResponse. Most calls post JSON bodies, self posts none, and update is a PUT to a member
 * path. delete uses @HTTP with hasBody = true because Retrofit's @DELETE does not allow a @Body.
 */
package com.brarimex.data.network.api

import retrofit2.http.Body
import retrofit2.http.HTTP
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.PUT

import com.brarimex.data.network.request.AIBuilderRequest
import com.brarimex.data.network.request.ArchivesNoRequest
import com.brarimex.data.network.request.ArchivesRequest
import com.brarimex.data.network.request.BuilderRequest
import com.brarimex.data.network.request.PageRequest
import com.brarimex.data.network.response.CommonResponse
import com.brarimex.data.network.response.model.Archives
import com.brarimex.data.network.response.model.ArchivesAi
import com.brarimex.data.network.response.model.ArchivesPage

/**
 * Each path starts with '/', so Retrofit resolves it against the host of the base URL and drops
 * any path the base URL has.
 */
interface ArchivesApi {
  /**
   * ai-build returns only a Boolean, while build below returns an Int payload. get and getAi both
   * take ArchivesNoRequest but decode different models.
   */
  @Headers("Content-Type: application/json")
  @POST("/app-api/xingsu/archives/ai-build")
  suspend fun aiBuild(@Body request: AIBuilderRequest): CommonResponse<Boolean>

  /**
   * 星宿档案
   */
  @Headers("Content-Type: application/x-www-form-urlencoded")
  @POST("/app-api/xingsu/archives/self")
  suspend fun self(): CommonResponse<Archives>

  /**
   * 星宿档案
   */
  @Headers("Content-Type: application/json")
  @POST("/app-api/xingsu/archives/get")
  suspend fun get(@Body request: ArchivesNoRequest): CommonResponse<Archives>

  /**
   * 星宿档案
   */
  @Headers("Content-Type: application/json")
  @POST("/app-api/xingsu/archives/get-ai")
  suspend fun getAi(@Body request: ArchivesNoRequest): CommonResponse<ArchivesAi>

  /**
   * 档案分页
   */
  @Headers("Content-Type: application/json")
  @POST("/app-api/xingsu/archives/page")
  suspend fun page(@Body request: PageRequest): CommonResponse<ArchivesPage>

  /**
   * 创建档案
   */
  @POST("/app-api/xingsu/archives/build")
  @Headers("Content-Type: application/json")
  suspend fun build(@Body request: BuilderRequest): CommonResponse<Int>

  /**
   * update targets /app-api/member/user/update, outside the xingsu archives path the other calls
   * use, and sends ArchivesRequest as its body.
   */
  @PUT("/app-api/member/user/update")
  @Headers("Content-Type: application/json")
  suspend fun update(@Body request: ArchivesRequest): CommonResponse<Boolean>

  /**
   * 删除档案
   *
   * @param request 请求参数
   */
  @HTTP(method = "DELETE", path = "/app-api/xingsu/archives/delete", hasBody = true)
  @Headers("Content-Type: application/json")
  suspend fun delete(@Body request: ArchivesNoRequest): CommonResponse<Boolean>
}
