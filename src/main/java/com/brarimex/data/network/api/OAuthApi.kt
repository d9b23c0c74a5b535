/*
 * Declares the member authentication endpoints as a Retrofit interface. Retrofit generates the
 * implementation, and each suspend method makes one HTTP call and resumes with the server's
 * CommonResponse envelope. The login variants (password, SMS code, wechat app, social code,
 * one-tap and device) all return OAuth; the other calls return Boolean or String. The interface
 * holds no state and requires no call order.
 */
package com.brarimex.data.network.api

import retrofit2.http.Body
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.Query
import com.brarimex.data.network.request.DeviceRequest
import com.brarimex.data.network.request.LoginRequest
import com.brarimex.data.network.request.MobilePwdRequest
import com.brarimex.data.network.request.SmsCodeRequest
import com.brarimex.data.network.request.SmsLoginRequest
import com.brarimex.data.network.request.SocialLoginRequest
import com.brarimex.data.network.request.WechatAppLoginRequest
import com.brarimex.data.network.response.CommonResponse
import com.brarimex.data.network.response.model.OAuth

/**
 * Every path starts with a slash, so Retrofit resolves it against the host of the base URL and
 * drops any path segment the base URL carries; this holds for all the API interfaces here.
 */
interface OAuthApi {

    /**
     * 使用账号+密码登录
     */
    @POST("/app-api/member/auth/login")
    @Headers(value = ["Content-Type: application/json"])
    suspend fun login(@Body request: MobilePwdRequest): CommonResponse<OAuth>

    /**
     * Takes no argument, so nothing in the request names the member; the result is a Boolean
     * wrapped in CommonResponse.
     */
    @POST("/app-api/member/auth/logoff")
    @Headers(value = ["Content-Type: application/x-www-form-urlencoded"])
    suspend fun logoff(): CommonResponse<Boolean>

    @FormUrlEncoded
    @POST("/app-api/member/auth/refresh-token")
    @Headers(value = ["Content-Type: application/x-www-form-urlencoded"])
    suspend fun refreshToken(@Field("refreshToken") refreshToken: String): CommonResponse<OAuth>

    /**
     * This is a separate endpoint from logoff above, and the two paths differ by one word, so
     * check which one a caller needs; both take no arguments and return Boolean.
     */
    @POST("/app-api/member/auth/logout")
    @Headers(value = ["Content-Type: application/x-www-form-urlencoded"])
    suspend fun logout(): CommonResponse<Boolean>

    /**
     * 发送手机验证码
     */
    @POST("/app-api/member/auth/send-sms-code")
    @Headers(value = ["Content-Type: application/json"])
    suspend fun sendSmsCode(@Body request: SmsCodeRequest): CommonResponse<Boolean>

    /**
     * 验证手机验证码
     */
    @POST("/app-api/member/auth/validate-sms-code")
    @Headers(value = ["Content-Type: application/json"])
    suspend fun validateSmsCode(@Body request: SmsCodeRequest): CommonResponse<Boolean>

    /**
     * 使用短信验证码登录
     */
    @POST("/app-api/member/auth/sms-login")
    @Headers(value = ["Content-Type: application/json"])
    suspend fun smsLogin(@Body request: SmsLoginRequest): CommonResponse<OAuth>

    /**
     * 使用短信验证码登录（带 token）
     */
    @POST("/app-api/member/auth/sms-login-with-token")
    @Headers(value = ["Content-Type: application/json"])
    suspend fun smsLoginWithToken(@Body request: SmsLoginRequest): CommonResponse<OAuth>

    /**
     * 微信小程序登录
     */
    @POST("/app-api/member/auth/wechat-app-login")
    @Headers(value = ["Content-Type: application/json"])
    suspend fun wechatAppLogin(@Body request: WechatAppLoginRequest): CommonResponse<OAuth>

    /**
     * 社交授权的跳转
     *
     * type 社交类型
     * redirectUri 回调路径
     *
     * @return 跳转 URL
     */
    @GET("/app-api/member/auth/social-auth-redirect")
    @Headers(value = ["Content-Type: application/x-www-form-urlencoded"])
    suspend fun socialAuthRedirect(
        @Query("type") type: Int,
        @Query("redirectUri") redirectUri: String
    ): CommonResponse<String>


    /**
     * 社交登录，使用 code 授权码
     */
    @POST("/app-api/member/auth/social-login")
    @Headers(value = ["Content-Type: application/json"])
    suspend fun socialLogin(@Body request: SocialLoginRequest): CommonResponse<OAuth>

    /**
     * 一键登录
     */
    @POST("/app-api/member/auth/one-login")
    @Headers(value = ["Content-Type: application/json"])
    suspend fun oneLogin(@Body request: LoginRequest): CommonResponse<OAuth>

    /**
     * 一键登录（带 token）
     */
    @POST("/app-api/member/auth/one-login-with-token")
    @Headers(value = ["Content-Type: application/json"])
    suspend fun oneLoginWithToken(@Body request: LoginRequest): CommonResponse<OAuth>

    /**
     * 使用设备信息登录
     */
    @POST("/app-api/member/auth/device-login")
    @Headers(value = ["Content-Type: application/json"])
    suspend fun deviceLogin(@Body request: DeviceRequest): CommonResponse<OAuth>

    /**
     * Sends the same DeviceRequest body as deviceLogin to the with-token path. Like the other
     * with-token variants it has no separate token parameter, so any token must travel in the
     * request object or in headers the HTTP client adds.
     */
    @POST("/app-api/member/auth/device-login-with-token")
    @Headers(value = ["Content-Type: application/json"])
    suspend fun deviceLoginWithToken(@Body request: DeviceRequest): CommonResponse<OAuth>
}
