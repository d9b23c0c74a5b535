/*
 * Maps the astrolabe endpoints to suspend Retrofit calls that return payloads inside
 * CommonResponse. Three methods share the name query and differ only by parameter type. A String
 * id sends a DELETE to the delete path, an AstrolabeRequest fetches an Astrolabe, and a
 * JiePanRequest fetches a String. Kotlin picks the overload from the argument's static type, so
 * the argument's type alone decides which endpoint is hit.
 */
package com.brarimex.data.network.api

import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.Query

import com.brarimex.data.network.request.AstrolabeAiRequest
import com.brarimex.data.network.request.AstrolabeDetailRequest
import com.brarimex.data.network.request.AstrolabePageRequest
import com.brarimex.data.network.request.AstrolabeRequest
import com.brarimex.data.network.request.JIePanAiRequest
import com.brarimex.data.network.request.JiePanRequest
import com.brarimex.data.network.response.CommonResponse
import com.brarimex.data.network.response.model.ArchivesAi
import com.brarimex.data.network.response.model.Astrolabe
import com.brarimex.data.network.response.model.AstrolabeDetail
import com.brarimex.data.network.response.model.AstrolabePage

/**
 * For query("7"), Retrofit sends DELETE /app-api/xingsu/astrolabium/delete?id=7 with no body.
 * detail posts to the star-sign path rather than astrolabium. detailAI and the JiePanRequest query
 * decode their payloads as plain Strings through Gson.
 */
interface AstrolabeApi {
  /**
   * 星盘 - 详情
   */
  @Headers("Content-Type: application/json")
  @POST("/app-api/xingsu/star-sign/query")
  suspend fun detail(@Body request: AstrolabeDetailRequest): CommonResponse<AstrolabeDetail>

  /**
   * 星盘 - 删除
   */
  @Headers("Content-Type: application/x-www-form-urlencoded")
  @DELETE("/app-api/xingsu/astrolabium/delete")
  suspend fun query(@Query("id") id: String): CommonResponse<Boolean>

  /**
   * 星盘 - 详情 - AI
   */
  @Headers("Content-Type: application/json")
  @POST("/app-api/xingsu/astrolabium/detail-ai")
  suspend fun detailAI(@Body request: AstrolabeAiRequest): CommonResponse<String>


  /**
   * 星盘 - 查询
   */
  @Headers("Content-Type: application/json")
  @POST("/app-api/xingsu/astrolabium/query")
  suspend fun query(@Body request: AstrolabeRequest): CommonResponse<Astrolabe>


  /**
   * 星盘 - 查询解盘 AI
   */
  @Headers("Content-Type: application/json")
  @POST("/app-api/xingsu/astrolabium/query-jie-pan-ai")
  suspend fun query(@Body request: JiePanRequest): CommonResponse<String>


  /**
   * 星盘 - 解盘 AI
   */
  @Headers("Content-Type: application/json")
  @POST("/app-api/xingsu/astrolabium/jie-pan-ai")
  suspend fun jiePanAi(@Body request: JIePanAiRequest): CommonResponse<ArchivesAi>


  /**
   * 星盘 - 列表
   */
  @Headers("Content-Type: application/json")
  @POST("/app-api/xingsu/astrolabium/page")
  suspend fun page(@Body request: AstrolabePageRequest): CommonResponse<AstrolabePage>
}
