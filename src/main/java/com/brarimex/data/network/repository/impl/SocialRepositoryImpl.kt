/*
 * Adapts the five SocialApi calls (bind, get, list, qrcode, unbind) to ApiResponse results. Every
 * method follows the same sequence: await the suspend call, treat a response code of 0 as success,
 * and unwrap its data. Any other code becomes Error carrying the server's msg. Any exception
 * raised during the call or the unwrapping becomes Error with the exception's message, or the
 * fixed fallback text when that message is null. The only state is the injected socialApi, so the
 * methods do not depend on one another and can be called in any order.
 */
package com.brarimex.data.network.repository.impl

import com.brarimex.data.network.api.SocialApi
import com.brarimex.data.network.repository.SocialRepository
import com.brarimex.data.network.request.SocialUserBindRequest
import com.brarimex.data.network.request.SocialUserUnbindRequest
import com.brarimex.data.network.request.WxQrcodeRequest
import com.brarimex.data.network.response.ApiResponse
import com.brarimex.data.network.response.model.SocialUser
import com.brarimex.data.network.response.model.SocialWxSubTemplate

class SocialRepositoryImpl(private val socialApi: SocialApi) : SocialRepository {

    override suspend fun bind(request: SocialUserBindRequest): ApiResponse<String> {
        return try {
            val response = socialApi.bind(request)
            if (response.code == 0) {
                // The !! is the only check on data. A code-0 reply without a body throws here and
                // ends up in the catch as an Error.
                ApiResponse.Success(response.data!!)
            } else {
                ApiResponse.Error(response.msg)
            }
        } catch (e: Exception) {
            // A message-less exception, such as one from the !! above, falls back to the fixed
            // text, so the Error message is never null.
            ApiResponse.Error(e.message ?: "请求失败，请稍后重试")
        }
    }

    /**
     * type is forwarded as is; this layer does not check its range.
     */
    override suspend fun get(type: Int): ApiResponse<SocialUser> {
        return try {
            val response = socialApi.get(type)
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
     * Takes no arguments, so every call sends the same request.
     */
    override suspend fun list(): ApiResponse<SocialWxSubTemplate> {
        return try {
            val response = socialApi.list()
            if (response.code == 0) {
                ApiResponse.Success(response.data!!)
            } else {
                ApiResponse.Error(response.msg)
            }
        } catch (e: Exception) {
            ApiResponse.Error(e.message ?: "请求失败，请稍后重试")
        }
    }

    override suspend fun qrcode(request: WxQrcodeRequest): ApiResponse<String> {
        return try {
            val response = socialApi.qrcode(request)
            if (response.code == 0) {
                ApiResponse.Success(response.data!!)
            } else {
                ApiResponse.Error(response.msg)
            }
        } catch (e: Exception) {
            ApiResponse.Error(e.message ?: "请求失败，请稍后重试")
        }
    }

    override suspend fun unbind(request: SocialUserUnbindRequest): ApiResponse<Boolean> {
        return try {
            val response = socialApi.unbind(request)
            if (response.code == 0) {
                // Success wraps whatever Boolean the server returned. A false value on code 0
                // still counts as Success here, so callers must inspect the value itself.
                ApiResponse.Success(response.data!!)
            } else {
                ApiResponse.Error(response.msg)
            }
        } catch (e: Exception) {
            ApiResponse.Error(e.message ?: "请求失败，请稍后重试")
        }
    }

}
