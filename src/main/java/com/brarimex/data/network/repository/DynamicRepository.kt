/*
 * Suspend calls for dynamic entries: create returns an Int, and list returns a DynamicList for a
 * DynamicListRequest.
 */
package com.brarimex.data.network.repository

import com.brarimex.data.network.request.DynamicCreateRequest
import com.brarimex.data.network.request.DynamicListRequest
import com.brarimex.data.network.response.ApiResponse
import com.brarimex.data.network.response.model.DynamicList

interface DynamicRepository {
    suspend fun create(request: DynamicCreateRequest): ApiResponse<Int>
    /**
     * delete takes the Int id directly rather than a request object, and it reports a Boolean.
     */
    suspend fun delete(id: Int): ApiResponse<Boolean>
    suspend fun list(request: DynamicListRequest): ApiResponse<DynamicList>
}
