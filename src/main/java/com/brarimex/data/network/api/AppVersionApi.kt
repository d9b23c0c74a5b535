/*
 * Defines one version-check GET that sends its token in the X-Version-Token header and everything
 * else as query parameters.
 */
package com.brarimex.data.network.api

import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Query

import com.brarimex.data.network.response.CommonResponse
import com.brarimex.data.network.response.model.CheckVersionRespVO

interface AppVersionApi {

  companion object {
    /** APP版本管理 Token */
    const val VERSION_TOKEN: String = "YOUR_VERSION_TOKEN"
  }

  /**
   * appKey and platform have Kotlin defaults, so callers pass only token, channel and versionCode.
   */
  @GET("/app-api/lifescript/app-version/check")
  suspend fun checkVersion(
    @Header("X-Version-Token") token: String,
    @Query("appKey") appKey: String = "lifescript",
    @Query("platform") platform: String = "android",
    @Query("channel") channel: String,
    @Query("versionCode") versionCode: Long
  ): CommonResponse<CheckVersionRespVO>

}
