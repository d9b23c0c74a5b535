/*
 * Wraps each AddressApi call for creating, deleting, fetching, listing and updating addresses into
 * an ApiResponse, so callers receive a Success or an Error instead of a raw reply or an exception.
 * Every method follows the same path: it awaits the suspend API call, treats code 0 as success and
 * unwraps data, and otherwise passes the server's msg on as the error. The class holds no state
 * besides the injected API.
 */
package com.brarimex.data.network.repository.impl

import com.brarimex.data.network.api.AddressApi
import com.brarimex.data.network.repository.AddressRepository
import com.brarimex.data.network.request.AddressRequest
import com.brarimex.data.network.request.ArchivesRequest
import com.brarimex.data.network.request.CreateAddressRequest
import com.brarimex.data.network.response.ApiResponse
import com.brarimex.data.network.response.model.Address
import com.brarimex.data.network.response.model.AddressItem

class AddressRepositoryImpl(
    private val addressApi: AddressApi
) : AddressRepository {

    /**
     * A reply with code 0 but null data makes the !! throw a NullPointerException, which the catch
     * turns into an Error, so Success always carries a non-null value.
     */
    override suspend fun create(request: CreateAddressRequest): ApiResponse<Boolean> {
        return try {
            val response = addressApi.create(request)
            if (response.code == 0) {
                ApiResponse.Success(response.data!!)
            } else {
                // Any nonzero code, for example 1 or -1, lands here with the server's msg
                // unchanged, because only code 0 counts as success.
                ApiResponse.Error(response.msg)
            }
        } catch (e: Exception) {
            // Catches any Exception thrown by the call or by the unwrap, and falls back to a fixed
            // text when its message is null, so the Error always carries a message.
            ApiResponse.Error(e.message ?: "请求失败，请稍后重试")
        }
    }

    override suspend fun delete(id: Int): ApiResponse<Boolean> {
        return try {
            val response = addressApi.delete(id)
            if (response.code == 0) {
                ApiResponse.Success(response.data!!)
            } else {
                ApiResponse.Error(response.msg)
            }
        } catch (e: Exception) {
            ApiResponse.Error(e.message ?: "请求失败，请稍后重试")
        }
    }

    override suspend fun get(id: Int): ApiResponse<AddressItem> {
        return try {
            val response = addressApi.get(id)
            if (response.code == 0) {
                // Success never holds null, so a missing address arrives as an Error.
                ApiResponse.Success(response.data!!)
            } else {
                ApiResponse.Error(response.msg)
            }
        } catch (e: Exception) {
            ApiResponse.Error(e.message ?: "请求失败，请稍后重试")
        }
    }

    override suspend fun getDefault(): ApiResponse<AddressItem> {
        return try {
            val response = addressApi.getDefault()
            if (response.code == 0) {
                ApiResponse.Success(response.data!!)
            } else {
                ApiResponse.Error(response.msg)
            }
        } catch (e: Exception) {
            ApiResponse.Error(e.message ?: "请求失败，请稍后重试")
        }
    }

    override suspend fun list(request: ArchivesRequest): ApiResponse<Address> {
        return try {
            val response = addressApi.list(request)
            if (response.code == 0) {
                ApiResponse.Success(response.data!!)
            } else {
                ApiResponse.Error(response.msg)
            }
        } catch (e: Exception) {
            ApiResponse.Error(e.message ?: "请求失败，请稍后重试")
        }
    }

    override suspend fun update(request: AddressRequest): ApiResponse<Boolean> {
        return try {
            val response = addressApi.update(request)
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
