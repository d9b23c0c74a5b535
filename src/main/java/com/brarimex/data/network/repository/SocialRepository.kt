/*
 * Declares suspend calls around a social user: reading one by integer type, requesting a QR code
 * string through WxQrcodeRequest, binding, listing templates and unbinding, each wrapped in
 * ApiResponse.
 */
package com.brarimex.data.network.repository

import com.brarimex.data.network.request.SocialUserBindRequest
import com.brarimex.data.network.request.SocialUserUnbindRequest
import com.brarimex.data.network.request.WxQrcodeRequest
import com.brarimex.data.network.response.ApiResponse
import com.brarimex.data.network.response.model.SocialUser
import com.brarimex.data.network.response.model.SocialWxSubTemplate

interface SocialRepository {
    /**
     * The integer type argument selects which social user record comes back.
     */
    suspend fun get(type: Int): ApiResponse<SocialUser>

    suspend fun qrcode(request: WxQrcodeRequest): ApiResponse<String>

    suspend fun bind(request: SocialUserBindRequest): ApiResponse<String>

    /**
     * Takes no arguments and returns a single SocialWxSubTemplate rather than a List.
     */
    suspend fun list(): ApiResponse<SocialWxSubTemplate>

    suspend fun unbind(request: SocialUserUnbindRequest): ApiResponse<Boolean>

}
