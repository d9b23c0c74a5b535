package com.brarimex.data.network.api

import com.brarimex.data.network.response.CommonResponse
import com.brarimex.data.network.response.model.AttendPointList
import com.brarimex.data.network.response.model.Attendance
import com.brarimex.data.network.response.model.AttendanceConfigList
import com.brarimex.data.network.response.model.AttendanceList
import com.brarimex.data.network.response.model.AttendanceSummary
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.Query

/**
 * 签到
 */
interface AttendanceApi {
    /**
     * 每日签到回参
     */
    @Headers("Content-Type: application/x-www-form-urlencoded")
    @POST("/app-api/member/sign-in/record/create")
    suspend fun create(): CommonResponse<Attendance>

    /**
     * 签到规则数据回参
     */
    @Headers("Content-Type: application/x-www-form-urlencoded")
    @GET("/app-api/member/sign-in/config/list")
    suspend fun list(): CommonResponse<AttendanceConfigList>

    /**
     * 获取签到记录分页列表回参
     */
    @Headers("Content-Type: application/x-www-form-urlencoded")
    @GET("/app-api/member/sign-in/record/page")
    suspend fun page(
        @Query("pageNo") pageNo: Int, //页码
        @Query("pageSize") pageSize: Int, //每页条数
    ): CommonResponse<AttendanceList>

    /**
     * 获取积分记录分页列表回参
     */
    @Headers("Content-Type: application/x-www-form-urlencoded")
    @GET("/app-api/member/point/record/page")
    suspend fun point(
        @Query("pageNo") pageNo: Int, //页码
        @Query("pageSize") pageSize: Int, //每页条数
        @Query("addStatus") addStatus: String, //增加状态
        @Query("createTime") createTime: String, //创建时间
    ): CommonResponse<AttendPointList>

    /**
     * 获得我的签到记录回参
     */
    @Headers("Content-Type: application/x-www-form-urlencoded")
    @GET("/app-api/member/sign-in/record/get-summary")
    suspend fun summary(): CommonResponse<AttendanceSummary>
}
