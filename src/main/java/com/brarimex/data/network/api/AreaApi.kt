/*
 * Fetches the area tree with one GET.
 */
package com.brarimex.data.network.api

import retrofit2.http.GET
import retrofit2.http.Headers

import com.brarimex.data.network.response.CommonResponse
import com.brarimex.data.network.response.model.Area

interface AreaApi {


  /**
   * Because the path has no leading slash, Retrofit resolves it relative to the base URL's own
   * path.
   */
  @Headers("Content-Type: application/x-www-form-urlencoded")
  @GET("app-api/system/area/tree")
  suspend fun tree(): CommonResponse<Area>
}
