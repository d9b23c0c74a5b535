package com.brarimex.data.network.api

import com.brarimex.data.network.response.CommonResponse
import retrofit2.http.GET
import retrofit2.http.POST

/**
 * 管家晨报
 */
interface DailySummaryApi {
    /**
     * 标记最新晨报为已读
     */
    @POST("app-api/lifescript/daily-summary/mark-read")
    suspend fun markRead(): CommonResponse<Boolean>

    /**
     * 获取未读晨报数量
     */
    @GET("app-api/lifescript/daily-summary/unread-count")
    suspend fun unreadCount(): CommonResponse<Int>
}
