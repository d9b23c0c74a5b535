/*
 * Turns the area-tree API call into an ApiResponse: code 0 gives Success with the tree, any other
 * code gives Error with the server message, and an exception gives Error with its message or a
 * fallback.
 */
package com.brarimex.data.network.repository.impl

import com.brarimex.data.network.api.AreaApi
import com.brarimex.data.network.repository.AreaRepository
import com.brarimex.data.network.response.ApiResponse
import com.brarimex.data.network.response.model.Area

class AreaRepositoryImpl(
	private val areaApi: AreaApi,
) : AreaRepository {
	override suspend fun tree(): ApiResponse<Area> {
		return try {
			val response = areaApi.tree()
			if (response.code == 0) {
				ApiResponse.Success(response.data!!)
			} else {
				ApiResponse.Error(response.msg)
			}
		} catch (e: Exception) {
			ApiResponse.Error(
				e.message ?: "请求失败，请稍后重试"
			)
		}
	}
}
