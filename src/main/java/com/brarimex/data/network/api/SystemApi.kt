/*
 * Looks up dictionary data by its type name. The string goes into the query, so abc becomes
 * ?type=abc, and the result comes back as SystemType.
 */
package com.brarimex.data.network.api

import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.Query
import com.brarimex.data.network.response.CommonResponse
import com.brarimex.data.network.response.model.SystemType

interface SystemApi {

    @GET("/app-api/system/dict-data/type")
    @Headers(value = ["Content-Type: application/x-www-form-urlencoded"])
    suspend fun type(@Query("type") type: String): CommonResponse<SystemType>
}
