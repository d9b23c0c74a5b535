/*
 * Declares the suspend calls for targets, covering listing, completion, candidates, assessment,
 * stages, data, progress, detail and deletion, each returning its payload in ApiResponse. Most
 * calls take a dedicated request type, and that type is also what tells apart the two list and the
 * two stage overloads. Callers must run them from a coroutine or another suspend function.
 */
package com.brarimex.data.network.repository

import com.brarimex.data.network.request.TargetStageRequest
import com.brarimex.data.network.request.UserTargetCandidateRequest
import com.brarimex.data.network.request.UserTargetCompleteRequest
import com.brarimex.data.network.request.UserTargetDataRequest
import com.brarimex.data.network.request.UserTargetDeleteRequest
import com.brarimex.data.network.request.UserTargetDetailRequest
import com.brarimex.data.network.request.UserTargetListRequest
import com.brarimex.data.network.request.UserTargetProgressRequest
import com.brarimex.data.network.request.UserTargetSelectRequest
import com.brarimex.data.network.request.UserTargetStageRequest
import com.brarimex.data.network.request.UserTargetUserAssessRequest
import com.brarimex.data.network.response.ApiResponse
import com.brarimex.data.network.response.model.TargetList
import com.brarimex.data.network.response.model.TargetStage
import com.brarimex.data.network.response.model.UserTargetAssess
import com.brarimex.data.network.response.model.UserTargetCandidateList
import com.brarimex.data.network.response.model.UserTargetCompleteList
import com.brarimex.data.network.response.model.UserTargetData
import com.brarimex.data.network.response.model.UserTargetDetail
import com.brarimex.data.network.response.model.UserTargetProgress
import com.brarimex.data.network.response.model.UserTargetStage

interface TargetRepository {

    /**
     * The argument decides the model: with a UserTargetListRequest this returns
     * UserTargetCompleteList, while the no-argument list below returns TargetList.
     */
    suspend fun list(request: UserTargetListRequest): ApiResponse<UserTargetCompleteList>

    suspend fun list(): ApiResponse<TargetList>

    suspend fun complete(request: UserTargetCompleteRequest): ApiResponse<String>

    suspend fun candidate(request: UserTargetCandidateRequest): ApiResponse<UserTargetCandidateList>

    suspend fun assess(request: UserTargetUserAssessRequest): ApiResponse<String>

    /**
     * Unlike its neighbours it takes a plain assessTaskNo string, not a request object, and
     * returns UserTargetAssess.
     */
    suspend fun query(assessTaskNo: String): ApiResponse<UserTargetAssess>

    suspend fun select(request: UserTargetSelectRequest): ApiResponse<Int>

    /**
     * Takes no filter, and like select it carries a bare Int in ApiResponse.
     */
    suspend fun count(): ApiResponse<Int>

    suspend fun stage(request: UserTargetStageRequest): ApiResponse<UserTargetStage>

    /**
     * Kotlin picks between the two stage calls by argument type: TargetStageRequest gives
     * TargetStage, UserTargetStageRequest gives UserTargetStage.
     */
    suspend fun stage(request: TargetStageRequest): ApiResponse<TargetStage>

    suspend fun data(request: UserTargetDataRequest): ApiResponse<UserTargetData>

    suspend fun progress(request: UserTargetProgressRequest): ApiResponse<UserTargetProgress>

    suspend fun delete(request: UserTargetDeleteRequest): ApiResponse<Boolean>

    suspend fun detail(request: UserTargetDetailRequest): ApiResponse<UserTargetDetail>

}
