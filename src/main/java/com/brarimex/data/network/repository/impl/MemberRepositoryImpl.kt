/*
 * Adapts MemberApi's level list call and its paged call to ApiResponse, with the same rule for
 * each. Code 0 is success with non-null data, any other code returns the server's msg, and a
 * thrown exception becomes Error.
 */
package com.brarimex.data.network.repository.impl

import com.brarimex.data.network.api.MemberApi
import com.brarimex.data.network.repository.MemberRepository
import com.brarimex.data.network.response.ApiResponse
import com.brarimex.data.network.response.model.MemberLevel
import com.brarimex.data.network.response.model.MemberPage

class MemberRepositoryImpl(private val api: MemberApi) : MemberRepository {
    override suspend fun list(): ApiResponse<MemberLevel> {
        return try {
            val response = api.list()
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
     * pageNo and pageSize pass to the api unchanged. Nothing here checks their range, so the
     * paging rules are set by the server.
     */
    override suspend fun page(pageNo: Int, pageSize: Int): ApiResponse<MemberPage> {
        return try {
            val response = api.page(pageNo, pageSize)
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
