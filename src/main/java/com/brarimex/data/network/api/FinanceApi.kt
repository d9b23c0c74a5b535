package com.brarimex.data.network.api

import com.brarimex.data.network.request.VipListRequest
import com.brarimex.data.network.response.CommonResponse
import com.brarimex.data.network.response.model.Finance
import retrofit2.http.Body
import retrofit2.http.Headers
import retrofit2.http.POST

/**
 * 金融
 */
interface FinanceApi {
    /**
     * 获取套餐列表
     */
    @Headers("Content-Type: application/json")
    @POST("/app-api/pay/setmeal/list")
    suspend fun list(@Body request: VipListRequest): CommonResponse<Finance>
}
