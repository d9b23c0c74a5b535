package com.brarimex.data.network.api

import com.brarimex.data.network.response.CommonResponse
import com.brarimex.data.network.response.model.MemberLevel
import com.brarimex.data.network.response.model.MemberPage
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.Query

/**
 * 成员
 */
interface MemberApi {
    /**
     * 获取用户等级列表
     */
    @Headers("Content-Type: application/x-www-form-urlencoded")
    @GET("/app-api/member/level/list")
    suspend fun list(): CommonResponse<MemberLevel>

    /**
     * 获取会员经验记录分页列表
     */
    @Headers("Content-Type: application/x-www-form-urlencoded")
    @GET("/app-api/member/experience-record/page")
    suspend fun page(
        @Query("pageNo") pageNo: Int, //页码
        @Query("pageSize") pageSize: Int //每页条数
    ): CommonResponse<MemberPage>
}
