package com.brarimex.data.network.api

import com.brarimex.data.network.request.DynamicCreateRequest
import com.brarimex.data.network.request.DynamicListRequest
import com.brarimex.data.network.response.CommonResponse
import com.brarimex.data.network.response.model.DynamicList
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.Query

/**
 * 动态
 */
interface DynamicApi {
    /**
     * 发布动态
     */
    @Headers("Content-Type: application/json")
    @POST("/app-api/lifescript/dynamic/create")
    suspend fun create(@Body request: DynamicCreateRequest): CommonResponse<Int>

    /**
     * 删除动态
     */
    @Headers("Content-Type: application/x-www-form-urlencoded")
    @DELETE("/app-api/lifescript/dynamic/delete")
    suspend fun delete(@Query("id") id: Int): CommonResponse<Boolean>

    /**
     * 动态列表查询
     */
    @Headers("Content-Type: application/json")
    @POST("/app-api/lifescript/dynamic/list")
    suspend fun list(@Body request: DynamicListRequest): CommonResponse<DynamicList>
}
