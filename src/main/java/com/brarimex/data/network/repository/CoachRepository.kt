/*
 * Suspend calls for coach features. consume and build return String payloads and sync returns a
 * Boolean, while config, score, user and tips take no arguments.
 */
package com.brarimex.data.network.repository

import com.brarimex.data.network.request.CoachBuildRequest
import com.brarimex.data.network.request.CoachConsumeRequest
import com.brarimex.data.network.request.CoachSyncRequest
import com.brarimex.data.network.response.ApiResponse
import com.brarimex.data.network.response.model.Coach
import com.brarimex.data.network.response.model.CoachConfig
import com.brarimex.data.network.response.model.CoachScore
import com.brarimex.data.network.response.model.Suggestion

 interface CoachRepository {
    suspend fun consume(request: CoachConsumeRequest): ApiResponse<String>
    suspend fun build(request: CoachBuildRequest): ApiResponse<String>
    /**
     * Only suggested takes loose parameters, a token and a messageId as Strings, in place of a
     * request object; it returns a Suggestion.
     */
    suspend fun suggested(token: String,messageId: String): ApiResponse<Suggestion>
    suspend fun sync(request: CoachSyncRequest): ApiResponse<Boolean>
    suspend fun config(): ApiResponse<CoachConfig>
    suspend fun score(): ApiResponse<CoachScore>
    suspend fun user(): ApiResponse<Coach>
    suspend fun tips(): ApiResponse<List<String>>
}
