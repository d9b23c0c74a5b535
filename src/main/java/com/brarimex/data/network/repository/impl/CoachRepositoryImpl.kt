/*
 * Wraps each coach endpoint of CoachApi in the same pattern: call the API, treat a response code
 * of 0 as success and unwrap its data, otherwise return an ApiResponse.Error carrying the server's
 * msg. Any exception thrown by the call or by the unwrapping becomes an Error as well, so these
 * methods never throw. The repository keeps no state of its own. Only user() touches shared state,
 * storing the fetched Coach in UserCache before reporting success.
 */
package com.brarimex.data.network.repository.impl

import com.brarimex.data.cache.UserCache
import com.brarimex.data.network.api.CoachApi
import com.brarimex.data.network.repository.CoachRepository
import com.brarimex.data.network.request.CoachBuildRequest
import com.brarimex.data.network.request.CoachConsumeRequest
import com.brarimex.data.network.request.CoachSyncRequest
import com.brarimex.data.network.response.ApiResponse
import com.brarimex.data.network.response.model.Coach
import com.brarimex.data.network.response.model.CoachConfig
import com.brarimex.data.network.response.model.CoachScore
import com.brarimex.data.network.response.model.Suggestion

/**
 * The constructor takes the API every method delegates to, and no method depends on another, so
 * they may be called in any order.
 */
class CoachRepositoryImpl(private val coachApi: CoachApi) : CoachRepository {
    override suspend fun build(request: CoachBuildRequest): ApiResponse<String> {
        return try {
            val response = coachApi.build(request)
            if (response.code == 0) {
                // If the code is 0 but data is null, !! throws a NullPointerException, which the
                // catch below turns into an Error instead of a crash.
                ApiResponse.Success(response.data!!)
            } else {
                ApiResponse.Error(response.msg)
            }
        } catch (e: Exception) {
            // An exception whose message is null gets the fixed fallback text, so the Error always
            // carries a non-null string.
            ApiResponse.Error(e.message ?: "请求失败，请稍后重试")
        }
    }

    override suspend fun config(): ApiResponse<CoachConfig> {
        return try {
            val response = coachApi.config()
            if (response.code == 0) {
                ApiResponse.Success(response.data!!)
            } else {
                ApiResponse.Error(response.msg)
            }
        } catch (e: Exception) {
            ApiResponse.Error(e.message ?: "请求失败，请稍后重试")
        }
    }

    override suspend fun consume(request: CoachConsumeRequest): ApiResponse<String> {
        return try {
            val response = coachApi.consume(request)
            if (response.code == 0) {
                ApiResponse.Success(response.data!!)
            } else {
                ApiResponse.Error(response.msg)
            }
        } catch (e: Exception) {
            ApiResponse.Error(e.message ?: "请求失败，请稍后重试")
        }
    }

    override suspend fun score(): ApiResponse<CoachScore> {
        return try {
            val response = coachApi.score()
            if (response.code == 0) {
                ApiResponse.Success(response.data!!)
            } else {
                ApiResponse.Error(response.msg)
            }
        } catch (e: Exception) {
            ApiResponse.Error(e.message ?: "请求失败，请稍后重试")
        }
    }

    override suspend fun suggested(
        token: String,
        messageId: String
    ): ApiResponse<Suggestion> {
        return try {
            // Only messageId is passed to the API call.
            val response = coachApi.suggested(messageId)
            if (response.code == 0) {
                ApiResponse.Success(response.data!!)
            } else {
                ApiResponse.Error(response.msg)
            }
        } catch (e: Exception) {
            ApiResponse.Error(e.message ?: "请求失败，请稍后重试")
        }
    }

    override suspend fun sync(request: CoachSyncRequest): ApiResponse<Boolean> {
        return try {
            val response = coachApi.sync(request)
            if (response.code == 0) {
                // Success wraps whatever Boolean the server sends, so Success(false) can occur and
                // means something different from an Error.
                ApiResponse.Success(response.data!!)
            } else {
                ApiResponse.Error(response.msg)
            }
        } catch (e: Exception) {
            ApiResponse.Error(e.message ?: "请求失败，请稍后重试")
        }
    }

    override suspend fun tips(): ApiResponse<List<String>> {
        return try {
            val response = coachApi.tips()
            if (response.code == 0) {
                // A code of 0 with an empty list is still a Success with no tips.
                ApiResponse.Success(response.data!!)
            } else {
                ApiResponse.Error(response.msg)
            }
        } catch (e: Exception) {
            ApiResponse.Error(e.message ?: "请求失败，请稍后重试")
        }
    }

    override suspend fun user(): ApiResponse<Coach> {
        return try {
            val response = coachApi.user()
            if (response.code == 0) {
                // The cache is written only on code 0 and before Success is built. If saveUserInfo
                // throws, the catch returns an Error even though the request itself succeeded.
                UserCache.saveUserInfo(response.data!!)
                ApiResponse.Success(response.data)
            } else {
                ApiResponse.Error(response.msg)
            }
        } catch (e: Exception) {
            ApiResponse.Error(e.message ?: "请求失败，请稍后重试")
        }
    }
}
