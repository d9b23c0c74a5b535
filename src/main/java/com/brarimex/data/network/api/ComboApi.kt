package com.brarimex.data.network.api

import com.brarimex.data.network.request.ProductRequest
import com.brarimex.data.network.response.CommonResponse
import com.brarimex.data.network.response.model.Combo
import com.brarimex.data.network.response.model.ComboList
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.POST

/**
 * 套餐
 */
interface ComboApi {
    /**
     * 获取钱包充值套餐列表
     */
    @Headers("Content-Type: application/x-www-form-urlencoded")
    @GET("/app-api/pay/wallet-recharge-package/list")
    suspend fun list(): CommonResponse<ComboList>

    /**
     * 商城下单
     */
    @Headers("Content-Type: application/json")
    @POST("/app-api/pay/product-package")
    suspend fun product(@Body request: ProductRequest): CommonResponse<Combo>
}
