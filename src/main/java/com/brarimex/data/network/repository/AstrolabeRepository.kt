/*
 * Suspend calls for astrolabe queries, paging, details and AI text. jiePanAi reuses the ArchivesAi
 * model from the archives calls.
 */
package com.brarimex.data.network.repository

import com.brarimex.data.network.request.AstrolabeAiRequest
import com.brarimex.data.network.request.AstrolabeDetailRequest
import com.brarimex.data.network.request.AstrolabePageRequest
import com.brarimex.data.network.request.AstrolabeRequest
import com.brarimex.data.network.request.JIePanAiRequest
import com.brarimex.data.network.request.JiePanRequest
import com.brarimex.data.network.response.ApiResponse
import com.brarimex.data.network.response.model.ArchivesAi
import com.brarimex.data.network.response.model.Astrolabe
import com.brarimex.data.network.response.model.AstrolabeDetail
import com.brarimex.data.network.response.model.AstrolabePage

interface AstrolabeRepository {
    suspend fun query(request: AstrolabeRequest): ApiResponse<Astrolabe>
    /**
     * query is overloaded three ways, and Kotlin picks the overload by argument type. An
     * AstrolabeRequest yields an Astrolabe, and a JiePanRequest yields a raw String.
     */
    suspend fun query(request: JiePanRequest): ApiResponse<String>
    suspend fun jiePanAi(request: JIePanAiRequest): ApiResponse<ArchivesAi>
    suspend fun page(request: AstrolabePageRequest): ApiResponse<AstrolabePage>
    suspend fun detail(request: AstrolabeDetailRequest): ApiResponse<AstrolabeDetail>
    suspend fun detailAI(request: AstrolabeAiRequest): ApiResponse<String>
    /**
     * A call to query with a String id resolves to this overload, not to the request-typed ones,
     * and returns only a Boolean.
     */
    suspend fun query(id: String): ApiResponse<Boolean>
}
