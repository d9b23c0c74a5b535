/*
 * Manages the links between the member account and social accounts: bind, unbind, and look up by
 * type. It also holds the wxa QR code call and the subscribe template list call.
 */
package com.brarimex.data.network.api

import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.HTTP
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.Query
import com.brarimex.data.network.request.SocialUserBindRequest
import com.brarimex.data.network.request.SocialUserUnbindRequest
import com.brarimex.data.network.request.WxQrcodeRequest
import com.brarimex.data.network.response.CommonResponse
import com.brarimex.data.network.response.model.SocialUser
import com.brarimex.data.network.response.model.SocialWxSubTemplate

interface SocialApi {

    @POST("/app-api/member/social-user/bind")
    @Headers(value = ["Content-Type: application/json"])
    suspend fun bind(@Body request: SocialUserBindRequest): CommonResponse<String>

    @HTTP(method = "DELETE", path = "/app-api/member/social-user/unbind", hasBody = true)
    @Headers(value = ["Content-Type: application/json"])
    suspend fun unbind(@Body request: SocialUserUnbindRequest): CommonResponse<Boolean>

    /**
     * The type goes out as ?type=<n>, the same integer form that socialAuthRedirect in OAuthApi
     * takes.
     */
    @GET("/app-api/member/social-user/get")
    @Headers(value = ["Content-Type: application/x-www-form-urlencoded"])
    suspend fun get(@Query("type") type: Int): CommonResponse<SocialUser>

    /**
     * Both bind and qrcode return a bare String in the envelope rather than a model.
     */
    @POST("/app-api/member/social-user/wxa-qrcode")
    @Headers(value = ["Content-Type: application/json"])
    suspend fun qrcode(@Body request: WxQrcodeRequest): CommonResponse<String>

    @GET("/app-api/member/social-user/get-subscribe-template-list")
    @Headers(value = ["Content-Type: application/x-www-form-urlencoded"])
    suspend fun list(): CommonResponse<SocialWxSubTemplate>
}
