/*
 * Suspend calls for archive records. get, getAi and delete are keyed by an ArchivesNoRequest, and
 * self fetches the caller's own record with no arguments. page returns an ArchivesPage for a
 * PageRequest.
 */
package com.brarimex.data.network.repository

import com.brarimex.data.network.request.AIBuilderRequest
import com.brarimex.data.network.request.ArchivesNoRequest
import com.brarimex.data.network.request.ArchivesRequest
import com.brarimex.data.network.request.BuilderRequest
import com.brarimex.data.network.request.PageRequest
import com.brarimex.data.network.response.ApiResponse
import com.brarimex.data.network.response.model.Archives
import com.brarimex.data.network.response.model.ArchivesAi
import com.brarimex.data.network.response.model.ArchivesPage

/**
 * 档案 Repository 接口
 */
interface ArchivesRepository {
    suspend fun get(request: ArchivesNoRequest): ApiResponse<Archives>
    suspend fun self(): ApiResponse<Archives>
    suspend fun page(request: PageRequest): ApiResponse<ArchivesPage>
    /**
     * build returns an Int payload, whereas aiBuild with an AIBuilderRequest reports only a
     * Boolean. getAi returns the ArchivesAi model for an ArchivesNoRequest.
     */
    suspend fun build(request: BuilderRequest): ApiResponse<Int>
    suspend fun aiBuild(request: AIBuilderRequest): ApiResponse<Boolean>
    suspend fun getAi(request: ArchivesNoRequest): ApiResponse<ArchivesAi>
    suspend fun update(request: ArchivesRequest): ApiResponse<Boolean>
    suspend fun delete(request: ArchivesNoRequest): ApiResponse<Boolean>


}
