/*
 * Wraps each UserApi call in the same success-or-error translation so callers receive an
 * ApiResponse instead of a raw envelope or an exception. Every method awaits one API call and
 * checks its code field. A code of 0 yields Success holding the envelope's data, and any other
 * code yields Error carrying the server's msg. Any exception thrown in the try block, from the
 * network or from unwrapping data, becomes an Error. The class holds no state beyond the injected
 * api, so calls are independent and may run in any order.
 */
package com.brarimex.data.network.repository.impl

import com.brarimex.data.network.api.UserApi
import com.brarimex.data.network.repository.UserRepository
import com.brarimex.data.network.request.CodeRequest
import com.brarimex.data.network.request.MobileRequest
import com.brarimex.data.network.request.PasswordRequest
import com.brarimex.data.network.request.ResetPwdRequest
import com.brarimex.data.network.request.UserRequest
import com.brarimex.data.network.response.ApiResponse
import com.brarimex.data.network.response.model.UserInfo

class UserRepositoryImpl(
    private val api: UserApi
) : UserRepository {
    override suspend fun get(): ApiResponse<UserInfo> {
        return try {
            val response = api.get()
            // Only code 0 counts as success; a code of 1 with msg "x" returns Error("x").
            if (response.code == 0) {
                // If data is null while code is 0, the !! throws inside the try block, so the
                // caller gets an Error rather than a crash.
                ApiResponse.Success(response.data!!)
            } else {
                ApiResponse.Error(response.msg)
            }
        } catch (e: Exception) {
            // Exceptions with a null message get a fixed fallback text, so Error always carries a
            // non-null string.
            ApiResponse.Error(e.message ?: "请求失败，请稍后重试")
        }
    }

    /**
     * Same code-0 check as get; data is the server's Boolean result.
     */
    override suspend fun resetPassword(request: ResetPwdRequest): ApiResponse<Boolean> {
        return try {
            val response = api.resetPassword(request)
            if (response.code == 0) {
                ApiResponse.Success(response.data!!)
            } else {
                ApiResponse.Error(response.msg)
            }
        } catch (e: Exception) {
            ApiResponse.Error(e.message ?: "请求失败，请稍后重试")
        }
    }

    override suspend fun update(request: UserRequest): ApiResponse<Boolean> {
        return try {
            val response = api.update(request)
            if (response.code == 0) {
                ApiResponse.Success(response.data!!)
            } else {
                ApiResponse.Error(response.msg)
            }
        } catch (e: Exception) {
            ApiResponse.Error(e.message ?: "请求失败，请稍后重试")
        }
    }

    /**
     * Same flow as update: awaits the call, maps code 0 to Success and anything else to Error.
     */
    override suspend fun updateMobile(request: MobileRequest): ApiResponse<Boolean> {
        return try {
            val response = api.updateMobile(request)
            if (response.code == 0) {
                ApiResponse.Success(response.data!!)
            } else {
                ApiResponse.Error(response.msg)
            }
        } catch (e: Exception) {
            ApiResponse.Error(e.message ?: "请求失败，请稍后重试")
        }
    }

    /**
     * Sends a CodeRequest rather than a MobileRequest; the result mapping matches updateMobile.
     */
    override suspend fun updateMobileByWeixin(request: CodeRequest): ApiResponse<Boolean> {
        return try {
            val response = api.updateMobileByWeixin(request)
            if (response.code == 0) {
                ApiResponse.Success(response.data!!)
            } else {
                ApiResponse.Error(response.msg)
            }
        } catch (e: Exception) {
            ApiResponse.Error(e.message ?: "请求失败，请稍后重试")
        }
    }

    /**
     * Last of the identical wrappers; exceptions use the same fallback message as the others.
     */
    override suspend fun updatePassword(request: PasswordRequest): ApiResponse<Boolean> {
        return try {
            val response = api.updatePassword(request)
            if (response.code == 0) {
                ApiResponse.Success(response.data!!)
            } else {
                ApiResponse.Error(response.msg)
            }
        } catch (e: Exception) {
            ApiResponse.Error(e.message ?: "请求失败，请稍后重试")
        }
    }

}
