/*
 * Wraps each call to AstrolabeApi in a suspend function that turns the server's envelope into an
 * ApiResponse. Every method follows the same path: call the API, treat code 0 as success and
 * unwrap data, otherwise pass the server's msg along as an Error. Any exception thrown during the
 * call or the unwrapping is caught and also becomes an Error, so callers only ever receive a value
 * and never an exception.
 */
package com.brarimex.data.network.repository.impl

import com.brarimex.data.network.api.AstrolabeApi
import com.brarimex.data.network.repository.AstrolabeRepository
import com.brarimex.data.network.request.AstrolabeAiRequest
import com.brarimex.data.network.request.AstrolabeDetailRequest
import com.brarimex.data.network.request.AstrolabePageRequest
import com.brarimex.data.network.request.AstrolabeRequest
import com.brarimex.data.network.request.JIePanAiRequest
import com.brarimex.data.network.request.JiePanRequest
import com.brarimex.data.network.response.ApiResponse
import com.brarimex.data.network.response.model.ArchivesAi
import com.brarimex.data.network.response.model.Astrolabe
import com.brarimex.data.network.response.model.AstrolabeDetail
import com.brarimex.data.network.response.model.AstrolabePage

/**
 * Holds no state besides the injected API, so its methods can be called in any order.
 */
class AstrolabeRepositoryImpl(api: AstrolabeApi) : AstrolabeRepository {
    private val astrolabeApi: AstrolabeApi = api

    /**
     * The three query overloads are chosen at compile time by argument type: AstrolabeRequest,
     * JiePanRequest or a plain id String.
     */
    override suspend fun query(request: AstrolabeRequest): ApiResponse<Astrolabe> {
        return try {
            val response = astrolabeApi.query(request)
            // Only code 0 counts as success; any other code, even with data present, yields
            // Error(msg).
            if (response.code == 0) {
                // If the server returns code 0 with null data, !! throws NullPointerException,
                // which the catch below turns into an Error rather than a Success.
                ApiResponse.Success(response.data!!)
            } else {
                ApiResponse.Error(response.msg)
            }
        } catch (e: Exception) {
            // Because Exception is caught, coroutine cancellation is also returned as an Error;
            // when the exception has no message, the fixed fallback text is used.
            ApiResponse.Error(e.message ?: "请求失败，请稍后重试")
        }
    }

    override suspend fun query(request: JiePanRequest): ApiResponse<String> {
        return try {
            val response = astrolabeApi.query(request)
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
     * Sends only the id and reports the server's Boolean answer.
     */
    override suspend fun query(id: String): ApiResponse<Boolean> {
        return try {
            val response = astrolabeApi.query(id)
            if (response.code == 0) {
                ApiResponse.Success(response.data!!)
            } else {
                ApiResponse.Error(response.msg)
            }
        } catch (e: Exception) {
            ApiResponse.Error(e.message ?: "请求失败，请稍后重试")
        }
    }

    override suspend fun detail(request: AstrolabeDetailRequest): ApiResponse<AstrolabeDetail> {
        return try {
            val response = astrolabeApi.detail(request)
            if (response.code == 0) {
                ApiResponse.Success(response.data!!)
            } else {
                ApiResponse.Error(response.msg)
            }
        } catch (e: Exception) {
            ApiResponse.Error(e.message ?: "请求失败，请稍后重试")
        }
    }

    override suspend fun detailAI(request: AstrolabeAiRequest): ApiResponse<String> {
        return try {
            val response = astrolabeApi.detailAI(request)
            if (response.code == 0) {
                ApiResponse.Success(response.data!!)
            } else {
                ApiResponse.Error(response.msg)
            }
        } catch (e: Exception) {
            ApiResponse.Error(e.message ?: "请求失败，请稍后重试")
        }
    }

    override suspend fun jiePanAi(request: JIePanAiRequest): ApiResponse<ArchivesAi> {
        return try {
            val response = astrolabeApi.jiePanAi(request)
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
     * Returns one AstrolabePage for the paging parameters in the request; the same success, error
     * and exception handling applies as in the methods above.
     */
    override suspend fun page(request: AstrolabePageRequest): ApiResponse<AstrolabePage> {
        return try {
            val response = astrolabeApi.page(request)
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
