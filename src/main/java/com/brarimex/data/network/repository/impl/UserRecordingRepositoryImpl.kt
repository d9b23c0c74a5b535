/*
 * Turns UserRecordingApi calls into ApiResponse results, so callers get Success or Error rather
 * than raw responses or thrown exceptions. Each method makes one API call and treats code 0 as
 * success. On success, null data is replaced by an empty or fixed default. Any other code becomes
 * an Error carrying the server's msg, and any caught Exception becomes an Error with its message.
 */
package com.brarimex.data.network.repository.impl

import com.brarimex.data.network.api.UserRecordingApi
import com.brarimex.data.network.repository.UserRecordingRepository
import com.brarimex.data.network.request.UserRecordingPageRequest
import com.brarimex.data.network.response.ApiResponse
import com.brarimex.data.network.response.UserRecordingPageResponse
import com.brarimex.data.network.response.UserRecordingResponse

class UserRecordingRepositoryImpl(
    api: UserRecordingApi
) : UserRecordingRepository {
    private val userRecordingApi: UserRecordingApi = api

    override suspend fun getUserRecordingPage(
        pageNo: Int,
        pageSize: Int
    ): ApiResponse<UserRecordingPageResponse> {
        return try {
            // Wraps the two numbers in a request and then follows the same path as the overload
            // that takes a request.
            val response = userRecordingApi.getPage(UserRecordingPageRequest(pageNo, pageSize))
            if (response.code == 0) {
                // A success with null data still yields Success, holding an empty list and 0L, so
                // callers never receive null here.
                ApiResponse.Success(response.data ?: UserRecordingPageResponse(mutableListOf(), 0L))
            } else {
                ApiResponse.Error(response.msg)
            }
        } catch (e: Exception) {
            // A message-less exception still produces readable Error text.
            ApiResponse.Error(e.message ?: "An unknown error occurred")
        }
    }

    /**
     * Same code-0 check and defaults as the Int overload, but the caller builds the request
     * itself.
     */
    override suspend fun getUserRecordingPage(request: UserRecordingPageRequest): ApiResponse<UserRecordingPageResponse> {
        return try {
            val response = userRecordingApi.getPage(request)
            if (response.code == 0) {
                ApiResponse.Success(response.data ?: UserRecordingPageResponse(mutableListOf(), 0L))
            } else {
                ApiResponse.Error(response.msg)
            }
        } catch (e: Exception) {
            ApiResponse.Error(e.message ?: "An unknown error occurred")
        }
    }

    override suspend fun getUserRecordingList(): ApiResponse<List<UserRecordingResponse>> {
        return try {
            val response = userRecordingApi.getList()
            if (response.code == 0) {
                // Null data becomes an empty list.
                ApiResponse.Success(response.data ?: emptyList())
            } else {
                ApiResponse.Error(response.msg)
            }
        } catch (e: Exception) {
            ApiResponse.Error(e.message ?: "An unknown error occurred")
        }
    }

    override suspend fun reportDeviceInfo(deviceId: String, deviceType: Int): ApiResponse<String> {
        return try {
            val response = userRecordingApi.reportDeviceInfo(deviceId, deviceType)
            if (response.code == 0) {
                // Null data is replaced by a fixed message string, and this method's catch uses
                // its own fixed fallback rather than the generic text.
                ApiResponse.Success(response.data ?: "\u8bbe\u5907\u4fe1\u606f\u4e0a\u62a5\u6210\u529f")
            } else {
                ApiResponse.Error(response.msg)
            }
        } catch (e: Exception) {
            ApiResponse.Error(e.message ?: "\u8bbe\u5907\u4fe1\u606f\u4e0a\u62a5\u5931\u8d25")
        }
    }
}
