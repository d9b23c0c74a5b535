/*
 * Wraps each archives API call in an ApiResponse, so callers get Success with the payload or Error
 * with a message rather than an exception. Every method takes the same path: call ArchivesApi,
 * treat code 0 as success and unwrap data, pass the server's msg through for any other code, and
 * turn a thrown exception into an Error. self also stores the returned archives in UserCache
 * before reporting success.
 */
package com.brarimex.data.network.repository.impl

import com.brarimex.data.cache.UserCache
import com.brarimex.data.network.api.ArchivesApi
import com.brarimex.data.network.repository.ArchivesRepository
import com.brarimex.data.network.request.AIBuilderRequest
import com.brarimex.data.network.request.ArchivesNoRequest
import com.brarimex.data.network.request.ArchivesRequest
import com.brarimex.data.network.request.BuilderRequest
import com.brarimex.data.network.request.PageRequest
import com.brarimex.data.network.response.ApiResponse
import com.brarimex.data.network.response.model.Archives
import com.brarimex.data.network.response.model.ArchivesAi
import com.brarimex.data.network.response.model.ArchivesPage

class ArchivesRepositoryImpl(
	private val archivesApi: ArchivesApi,
) : ArchivesRepository {
	override suspend fun aiBuild(request: AIBuilderRequest): ApiResponse<Boolean> {
		return try {
			val response = archivesApi.aiBuild(request)
			// Code 0 is the only success signal; data is then asserted non-null, and if it is null
			// the exception this throws is caught below and returned as an Error.
			if (response.code == 0) {
				ApiResponse.Success(response.data!!)
			} else {
				ApiResponse.Error(response.msg)
			}
		} catch (e: Exception) {
			// Any exception from the call or the unwrap, such as a network failure, becomes an
			// Error with its message, or with the fixed fallback text when that message is null.
			ApiResponse.Error(
				e.message ?: "请求失败，请稍后重试"
			)
		}
	}

	override suspend fun build(request: BuilderRequest): ApiResponse<Int> {
		return try {
			val response = archivesApi.build(request)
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

	override suspend fun delete(request: ArchivesNoRequest): ApiResponse<Boolean> {
		return try {
			val response = archivesApi.delete(request)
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

	override suspend fun get(request: ArchivesNoRequest): ApiResponse<Archives> {
		return try {
			val response = archivesApi.get(request)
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

	override suspend fun getAi(request: ArchivesNoRequest): ApiResponse<ArchivesAi> {
		return try {
			val response = archivesApi.getAi(request)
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

	override suspend fun page(request: PageRequest): ApiResponse<ArchivesPage> {
		return try {
			val response = archivesApi.page(request)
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

	override suspend fun self(): ApiResponse<Archives> {
		return try {
			val response = archivesApi.self()
			if (response.code == 0) {
				// The cache is written only when code is 0, and before Success is returned, so a
				// caller that sees Success can read these archives from UserCache; on an error
				// code or an exception this method does not touch the cache.
				UserCache.saveArchivesInfo(response.data!!)
				ApiResponse.Success(response.data)
			} else {
				ApiResponse.Error(response.msg)
			}
		} catch (e: Exception) {
			ApiResponse.Error(
				e.message ?: "请求失败，请稍后重试"
			)
		}
	}

	override suspend fun update(request: ArchivesRequest): ApiResponse<Boolean> {
		return try {
			val response = archivesApi.update(request)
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
