/*
 * Declares suspend calls for the user profile: get takes no argument and returns UserInfo, while
 * each update, mobile, password and reset call sends its own request type and returns a Boolean in
 * ApiResponse.
 */
package com.brarimex.data.network.repository

import com.brarimex.data.network.request.CodeRequest
import com.brarimex.data.network.request.MobileRequest
import com.brarimex.data.network.request.PasswordRequest
import com.brarimex.data.network.request.ResetPwdRequest
import com.brarimex.data.network.request.UserRequest
import com.brarimex.data.network.response.ApiResponse
import com.brarimex.data.network.response.model.UserInfo

interface UserRepository {
    suspend fun get(): ApiResponse<UserInfo>

    suspend fun update(request: UserRequest): ApiResponse<Boolean>

    suspend fun updateMobile(request: MobileRequest): ApiResponse<Boolean>

    suspend fun updatePassword(request: PasswordRequest): ApiResponse<Boolean>

    suspend fun resetPassword(request: ResetPwdRequest): ApiResponse<Boolean>

    /**
     * Changes the mobile number from a CodeRequest instead of the MobileRequest that updateMobile
     * takes.
     */
    suspend fun updateMobileByWeixin(request: CodeRequest): ApiResponse<Boolean>
}
