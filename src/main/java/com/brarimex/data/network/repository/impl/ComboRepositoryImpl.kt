/*
 * Wraps the two combo endpoints so callers get an ApiResponse rather than a raw envelope or an
 * exception. Each method calls the API, maps code 0 to Success with the payload and any other code
 * to Error with the server message, and folds any thrown Exception into Error.
 */
package com.brarimex.data.network.repository.impl

import com.brarimex.data.network.api.ComboApi
import com.brarimex.data.network.repository.ComboRepository
import com.brarimex.data.network.request.ProductRequest
import com.brarimex.data.network.response.ApiResponse
import com.brarimex.data.network.response.model.Combo
import com.brarimex.data.network.response.model.ComboList

class ComboRepositoryImpl(
    private val api: ComboApi
) : ComboRepository {
    /**
     * A code-0 envelope with null data throws on the non-null assertion, and the catch reports it
     * as Error.
     */
    override suspend fun list(): ApiResponse<ComboList> {
        return try {
            api.list().run {
                if (this.code == 0) {
                    ApiResponse.Success(data!!)
                } else {
                    ApiResponse.Error(msg)
                }
            }
        } catch (e: Exception) {
            // Exceptions without a message fall back to the fixed text.
            ApiResponse.Error(e.message ?: "请求失败，请稍后重试")
        }
    }

    override suspend fun product(request: ProductRequest): ApiResponse<Combo> {
        return try {
            api.product(request).run {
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
