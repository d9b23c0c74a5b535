/*
 * Uploads a ProfileSyncRequest as JSON to the profile sync endpoint, and the server answers with a
 * Boolean inside CommonResponse.
 */
package com.brarimex.data.network.api

import retrofit2.http.Body
import retrofit2.http.Headers
import retrofit2.http.POST
import com.brarimex.data.network.request.ProfileSyncRequest
import com.brarimex.data.network.response.CommonResponse

interface ProfileApi {

    @POST("/app-api/lifescript/profile/sync")
    @Headers(value = ["Content-Type: application/json"])
    suspend fun sync(@Body request: ProfileSyncRequest): CommonResponse<Boolean>
}
