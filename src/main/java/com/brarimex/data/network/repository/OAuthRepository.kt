/*
 * Suspend calls for authentication. Password, SMS, social, oneLogin and device logins, plus
 * refreshToken, each return an OAuth payload. sendSmsCode, validateSmsCode, logout and logoff
 * report a Boolean.
 */
package com.brarimex.data.network.repository

import com.brarimex.data.network.request.LoginRequest
import com.brarimex.data.network.request.MobilePwdRequest
import com.brarimex.data.network.request.SmsCodeRequest
import com.brarimex.data.network.request.SmsLoginRequest
import com.brarimex.data.network.request.SocialLoginRequest
import com.brarimex.data.network.response.ApiResponse
import com.brarimex.data.network.response.model.OAuth

interface OAuthRepository {
    suspend fun login(request: MobilePwdRequest): ApiResponse<OAuth>
    suspend fun smsLogin(request: SmsLoginRequest): ApiResponse<OAuth>
    /**
     * socialAuthRedirect is the only call here returning a String, and it takes an Int type and a
     * redirectUri String.
     */
    suspend fun socialAuthRedirect(type: Int,  redirectUri: String): ApiResponse<String>
    suspend fun socialLogin(request: SocialLoginRequest): ApiResponse<OAuth>
    suspend fun sendSmsCode(mobile : String, scene: Int): ApiResponse<Boolean>
    suspend fun validateSmsCode(request: SmsCodeRequest): ApiResponse<Boolean>
    /**
     * refreshToken takes the refresh token as a plain String rather than a request object, and it
     * returns an OAuth.
     */
    suspend fun refreshToken(refreshToken: String): ApiResponse<OAuth>
    suspend fun logout(): ApiResponse<Boolean>


    suspend fun oneLoginWithToken(request: LoginRequest): ApiResponse<OAuth>
    suspend fun oneLogin(request: LoginRequest): ApiResponse<OAuth>
    /**
     * smsLoginWithToken takes mobile and code directly, whereas smsLogin takes an SmsLoginRequest.
     * deviceLogin and deviceLoginWithToken take no arguments at all.
     */
    suspend fun smsLoginWithToken(mobile: String, code: String): ApiResponse<OAuth>
    suspend fun logoff(): ApiResponse<Boolean>
    suspend fun deviceLogin(): ApiResponse<OAuth>
    suspend fun deviceLoginWithToken(): ApiResponse<OAuth>
}
