/*
 * Exposes creating, deleting and listing dynamics as ApiResponse results, each wrapping a single
 * DynamicApi call. A code-0 envelope becomes Success with its data, and anything else, including a
 * thrown Exception, becomes Error with a message. The three methods differ only in endpoint,
 * argument and payload type.
 */
package com.brarimex.data.network.repository.impl

import com.brarimex.data.network.api.DynamicApi
import com.brarimex.data.network.repository.DynamicRepository
import com.brarimex.data.network.request.DynamicCreateRequest
import com.brarimex.data.network.request.DynamicListRequest
import com.brarimex.data.network.response.ApiResponse
import com.brarimex.data.network.response.model.DynamicList

class DynamicRepositoryImpl(
    private val api: DynamicApi
) : DynamicRepository {
    /**
     * Success carries whatever Int the server puts in data; a null there throws and is reported as
     * Error.
     */
    override suspend fun create(request: DynamicCreateRequest): ApiResponse<Int> {
        return try {
            api.create(request).run {
                if (this.code == 0) {
                    ApiResponse.Success(data!!)
                } else {
                    ApiResponse.Error(msg)
                }
            }
        } catch (e: Exception) {
            ApiResponse.Error(e.message ?: "请求失败，请稍后重试")
        }
    }

    /**
     * With code 0 the Boolean in data is passed through unchanged, so callers must check its value
     * as well as the Success type.
     */
    override suspend fun delete(id: Int): ApiResponse<Boolean> {
        return try {
            api.delete(id).run {
                if (this.code == 0) {
                    ApiResponse.Success(data!!)
                } else {
                    ApiResponse.Error(msg)
                }
            }
        } catch (e: Exception) {
            // A missing exception message is replaced by the fixed fallback text.
            ApiResponse.Error(e.message ?: "请求失败，请稍后重试")
        }
    }

    override suspend fun list(request: DynamicListRequest): ApiResponse<DynamicList> {
        return try {
            api.list(request).run {
                if (this.code == 0) {
                    ApiResponse.Success(data!!)
                } else {
                    ApiResponse.Error(msg)
                }
            }
        } catch (e: Exception) {
            ApiResponse.Error(e.message ?: "请求失败，请稍后重试")
        }
    }
}
