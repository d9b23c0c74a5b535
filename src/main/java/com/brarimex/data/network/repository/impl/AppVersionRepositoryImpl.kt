/*
 * Asks the version service whether a newer build exists for a channel and version code, sending
 * the shared token from AppVersionApi, and maps the reply to an ApiResponse.
 */
package com.brarimex.data.network.repository.impl

import com.brarimex.data.network.api.AppVersionApi
import com.brarimex.data.network.repository.AppVersionRepository
import com.brarimex.data.network.response.ApiResponse
import com.brarimex.data.network.response.model.CheckVersionRespVO

/**
 * 版本检查仓库实现
 */
class AppVersionRepositoryImpl(
    private val appVersionApi: AppVersionApi
) : AppVersionRepository {

    override suspend fun checkVersion(channel: String, currentCode: Long): ApiResponse<CheckVersionRespVO> {
        return try {
            // The second and third parameters of the API keep their default values
            val response = appVersionApi.checkVersion(
                token = AppVersionApi.VERSION_TOKEN, // 版本管理 Token
                channel = channel, // 渠道
                versionCode = currentCode
            )
            // Here null data on code 0 is checked rather than forced with !!, so it becomes an
            // Error that carries the server's msg or, when msg is null, a fixed version-check
            // fallback text.
            if (response.code == 0 && response.data != null) {
                ApiResponse.Success(response.data)
            } else {
                ApiResponse.Error(response.msg ?: "版本检查失败")
            }
        } catch (e: Exception) {
            ApiResponse.Error(e.message ?: "网络请求失败，请稍后重试")
        }
    }
}
