/*
 * Reads and edits the member's own account. get returns UserInfo. The PUT calls update profile
 * fields, reset or change the password and change the mobile number, each returning a Boolean in
 * CommonResponse. No call takes a user id, so nothing in these requests names which member is
 * affected.
 */
package com.brarimex.data.network.api

import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.PUT
import com.brarimex.data.network.request.CodeRequest
import com.brarimex.data.network.request.MobileRequest
import com.brarimex.data.network.request.PasswordRequest
import com.brarimex.data.network.request.ResetPwdRequest
import com.brarimex.data.network.request.UserRequest
import com.brarimex.data.network.response.CommonResponse
import com.brarimex.data.network.response.model.UserInfo

interface UserApi {

    @GET("/app-api/member/user/get")
    @Headers(value = ["Content-Type: application/x-www-form-urlencoded"])
    suspend fun get(): CommonResponse<UserInfo>

    @PUT("/app-api/member/user/update")
    @Headers(value = ["Content-Type: application/json"])
    suspend fun update(@Body request: UserRequest): CommonResponse<Boolean>

    /**
     * Takes a ResetPwdRequest, while updatePassword below takes a PasswordRequest, so the two
     * calls need different request objects.
     */
    @PUT("/app-api/member/user/reset-password")
    @Headers(value = ["Content-Type: application/json"])
    suspend fun resetPassword(@Body request: ResetPwdRequest): CommonResponse<Boolean>

    @PUT("/app-api/member/user/update-password")
    @Headers(value = ["Content-Type: application/json"])
    suspend fun updatePassword(@Body request: PasswordRequest): CommonResponse<Boolean>

    @PUT("/app-api/member/user/update-mobile")
    @Headers(value = ["Content-Type: application/json"])
    suspend fun updateMobile(@Body request: MobileRequest): CommonResponse<Boolean>

    /**
     * Changes the mobile number like updateMobile, but its body is a CodeRequest instead of a
     * MobileRequest.
     */
    @PUT("/app-api/member/user/update-mobile-by-weixin")
    @Headers(value = ["Content-Type: application/json"])
    suspend fun updateMobileByWeixin(@Body request: CodeRequest): CommonResponse<Boolean>
}
