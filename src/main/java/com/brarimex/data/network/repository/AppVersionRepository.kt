/*
 * Single suspend call for version checks: the caller passes a channel String and its current code
 * as a Long, and gets a CheckVersionRespVO.
 */
package com.brarimex.data.network.repository

import com.brarimex.data.network.response.ApiResponse
import com.brarimex.data.network.response.model.CheckVersionRespVO

interface AppVersionRepository {
    suspend fun checkVersion(
        channel: String,
        currentCode: Long
    ): ApiResponse<CheckVersionRespVO>
}
