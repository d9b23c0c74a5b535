/*
 * Wraps each OAuthApi call in the same try/catch pattern: a response whose code is 0 becomes
 * ApiResponse.Success, any other code becomes ApiResponse.Error carrying the server's msg, and any
 * thrown exception becomes Error with its message or a fixed fallback text. Every method that
 * returns an OAuth writes it to UserCache.saveOauthInfo before returning Success, so the cache is
 * updated only on success and before the caller sees the result. The Boolean and String methods
 * pass data through and leave the cache untouched. The injected Context is used only to derive the
 * device id for the two device logins.
 */
package com.brarimex.data.network.repository.impl

import android.content.Context
import com.brarimex.data.cache.UserCache
import com.brarimex.data.ext.deviceId
import com.brarimex.data.network.api.OAuthApi
import com.brarimex.data.network.repository.OAuthRepository
import com.brarimex.data.network.request.DeviceRequest
import com.brarimex.data.network.request.LoginRequest
import com.brarimex.data.network.request.MobilePwdRequest
import com.brarimex.data.network.request.SmsCodeRequest
import com.brarimex.data.network.request.SmsLoginRequest
import com.brarimex.data.network.request.SocialLoginRequest
import com.brarimex.data.network.response.ApiResponse
import com.brarimex.data.network.response.CommonResponse
import com.brarimex.data.network.response.model.OAuth

/**
 * Holds no state of its own; the only shared state it touches is the UserCache object, written by
 * the OAuth-returning methods.
 */
class OAuthRepositoryImpl(
    private val context: Context,
    private val api: OAuthApi
) : OAuthRepository {
    /**
     * Builds the request from context.deviceId(), so the login is bound to this device rather than
     * to user credentials.
     */
    override suspend fun deviceLogin(): ApiResponse<OAuth> {
        return try {
            val response = api.deviceLogin(DeviceRequest(context.deviceId()))
            // Only code 0 counts as success; any other value, positive or negative, is reported as
            // an Error with the server text.
            if (response.code == 0) {
                // A code of 0 with null data makes !! throw, and the catch below turns that into
                // an Error instead of crashing the caller.
                val oauth = response.data!!
                // Saving before wrapping means a caller reacting to Success can already read the
                // new session from UserCache.
                UserCache.saveOauthInfo(oauth)
                ApiResponse.Success(oauth)
            } else {
                ApiResponse.Error(response.msg)
            }
        } catch (e: Exception) {
            // A thrown exception with a null message falls back to this fixed text, so Error
            // always carries a non-null string.
            ApiResponse.Error(e.message ?: "请求失败，请稍后重试")
        }
    }

    /**
     * Same device id request and caching as deviceLogin, only sent to the separate
     * deviceLoginWithToken endpoint.
     */
    override suspend fun deviceLoginWithToken(): ApiResponse<OAuth> {
        return try {
            val response = api.deviceLoginWithToken(DeviceRequest(context.deviceId()))
            if (response.code == 0) {
                val oauth = response.data!!
                UserCache.saveOauthInfo(oauth)
                ApiResponse.Success(oauth)
            } else {
                ApiResponse.Error(response.msg)
            }
        } catch (e: Exception) {
            ApiResponse.Error(e.message ?: "请求失败，请稍后重试")
        }
    }

    override suspend fun login(request: MobilePwdRequest): ApiResponse<OAuth> {
        return try {
            val response = api.login(request)
            if (response.code == 0) {
                val oauth = response.data!!
                UserCache.saveOauthInfo(oauth)
                ApiResponse.Success(oauth)
            } else {
                ApiResponse.Error(response.msg)
            }
        } catch (e: Exception) {
            ApiResponse.Error(e.message ?: "请求失败，请稍后重试")
        }
    }

    override suspend fun logoff(): ApiResponse<Boolean> {
        return try {
            val response = api.logoff()
            if (response.code == 0) {
                // Unlike logout, a null data field here throws and ends as an Error even though
                // the code was 0.
                ApiResponse.Success(response.data!!)
            } else {
                ApiResponse.Error(response.msg)
            }
        } catch (e: Exception) {
            ApiResponse.Error(e.message ?: "请求失败，请稍后重试")
        }
    }

    /**
     * Clears nothing in UserCache; any local session cleanup is left to the caller.
     */
    override suspend fun logout(): ApiResponse<Boolean> {
        return try {
            val response = api.logout()
            if (response.code == 0) {
                // A missing data field on code 0 is read as success, so this returns
                // Success(true).
                ApiResponse.Success(response.data ?: true)
            } else {
                ApiResponse.Error(response.msg)
            }
        } catch (e: Exception) {
            ApiResponse.Error(e.message ?: "请求失败，请稍后重试")
        }
    }

    override suspend fun oneLogin(request: LoginRequest): ApiResponse<OAuth> {
        return try {
            val response = api.oneLogin(request)
            if (response.code == 0) {
                val oauth = response.data!!
                UserCache.saveOauthInfo(oauth)
                ApiResponse.Success(oauth)
            } else {
                ApiResponse.Error(response.msg)
            }
        } catch (e: Exception) {
            ApiResponse.Error(e.message ?: "请求失败，请稍后重试")
        }
    }

    /**
     * Same request type and caching as oneLogin, only routed to the token endpoint.
     */
    override suspend fun oneLoginWithToken(request: LoginRequest): ApiResponse<OAuth> {
        return try {
            val response = api.oneLoginWithToken(request)
            if (response.code == 0) {
                val oauth = response.data!!
                UserCache.saveOauthInfo(oauth)
                ApiResponse.Success(oauth)
            } else {
                ApiResponse.Error(response.msg)
            }
        } catch (e: Exception) {
            ApiResponse.Error(e.message ?: "请求失败，请稍后重试")
        }
    }

    /**
     * The token string is forwarded unchanged, and on success the refreshed OAuth replaces the
     * cached one.
     */
    override suspend fun refreshToken(token: String): ApiResponse<OAuth> {
        return try {
            val response = api.refreshToken(token)
            if (response.code == 0) {
                val oauth = response.data!!
                UserCache.saveOauthInfo(oauth)
                ApiResponse.Success(oauth)
            } else {
                ApiResponse.Error(response.msg)
            }
        } catch (e: Exception) {
            ApiResponse.Error(e.message ?: "请求失败，请稍后重试")
        }
    }

    override suspend fun sendSmsCode(mobile: String, scene: Int): ApiResponse<Boolean> {
        return try {
            // Wraps the two arguments into an SmsCodeRequest; the meaning of scene is defined by
            // the server.
            val response = api.sendSmsCode(SmsCodeRequest(mobile, scene))
            if (response.code == 0) {
                ApiResponse.Success(response.data!!)
            } else {
                ApiResponse.Error(response.msg)
            }
        } catch (e: Exception) {
            ApiResponse.Error(e.message ?: "请求失败，请稍后重试")
        }
    }

    override suspend fun smsLogin(request: SmsLoginRequest): ApiResponse<OAuth> {
        return try {
            val response = api.smsLogin(request)
            if (response.code == 0) {
                val oauth = response.data!!
                UserCache.saveOauthInfo(oauth)
                ApiResponse.Success(oauth)
            } else {
                ApiResponse.Error(response.msg)
            }
        } catch (e: Exception) {
            ApiResponse.Error(e.message ?: "请求失败，请稍后重试")
        }
    }

    override suspend fun smsLoginWithToken(mobile: String, code: String): ApiResponse<OAuth> {
        return try {
            // Passes code first and mobile second to SmsLoginRequest, with the remaining four
            // fields null, so swapping the parameters here would send the wrong values.
            val response =
                api.smsLoginWithToken(SmsLoginRequest(code, mobile, null, null, null, null))
            if (response.code == 0) {
                val oauth = response.data!!
                UserCache.saveOauthInfo(oauth)
                ApiResponse.Success(oauth)
            } else {
                ApiResponse.Error(response.msg)
            }
        } catch (e: Exception) {
            ApiResponse.Error(e.message ?: "请求失败，请稍后重试")
        }
    }

    /**
     * Returns the server's string payload as is, and nothing is cached because no login has
     * happened yet.
     */
    override suspend fun socialAuthRedirect(type: Int, redirectUri: String): ApiResponse<String> {
        return try {
            val response = api.socialAuthRedirect(type, redirectUri)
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
     * The OAuth returned after the social provider step is cached like every other login result.
     */
    override suspend fun socialLogin(request: SocialLoginRequest): ApiResponse<OAuth> {
        return try {
            val response = api.socialLogin(request)
            if (response.code == 0) {
                val oauth = response.data!!
                UserCache.saveOauthInfo(oauth)
                ApiResponse.Success(oauth)
            } else {
                ApiResponse.Error(response.msg)
            }
        } catch (e: Exception) {
            ApiResponse.Error(e.message ?: "请求失败，请稍后重试")
        }
    }

    /**
     * Only checks the code with the server and caches nothing, so a session still needs one of the
     * login calls.
     */
    override suspend fun validateSmsCode(request: SmsCodeRequest): ApiResponse<Boolean> {
        return try {
            val response = api.validateSmsCode(request)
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
