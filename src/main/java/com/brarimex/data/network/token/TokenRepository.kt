/*
 * Holds the access and refresh tokens in memory and renews them against the refresh-token
 * endpoint, writing the results back to the stored OAuth record. refreshTokenSafely runs under a
 * mutex, so concurrent callers refresh one after another, each using the latest refresh token.
 * Failures that suggest the session is invalid raise AuthStateNotifier's expired event, while I/O
 * failures return null without it.
 */
package com.brarimex.data.network.token

import android.os.Build
import android.util.Log

import com.brarimex.data.network.ServicePath
import com.brarimex.data.util.DataUtils

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext

import okhttp3.HttpUrl.Companion.toHttpUrl
import okhttp3.OkHttpClient
import okhttp3.Request

import org.json.JSONObject

import java.io.IOException

/**
 * Token 管理器，负责 Token 的获取、存储和刷新
 */
object TokenRepository {

    /**
     * Guards both token fields and the refresh call, and is held across the blocking HTTP request.
     */
    private val mutex = Mutex()

    var accessToken: String? = null
        private set
    /**
     * Null until the first successful refresh, so reads fall back to DataUtils.localOauth().
     */
    private var refreshToken: String? = null

    suspend fun refreshTokenSafely(): String? = withContext(Dispatchers.Default) {
        mutex.withLock {
            try {
                // 1. 获取当前 refreshToken
                val currentRefreshToken = (refreshToken ?: DataUtils.localOauth()?.refreshToken)
                    ?.takeIf { it.isNotEmpty() } ?: run {
                    // A missing or empty refresh token, in memory and in storage, counts as
                    // expired; returning exits withLock and releases the lock.
                    AuthStateNotifier.notifyAuthExpired()
                    return@withContext null
                }

                // 2. 调用刷新接口（同步请求）
                val client = OkHttpClient()
                val url = "${ServicePath.serviceUrl}app-api/member/auth/refresh-token"
                    .toHttpUrl().newBuilder()
                    .addQueryParameter("refreshToken", currentRefreshToken)
                    .build()

                val request = Request.Builder()
                    .url(url)
                    .addHeader("Content-Type", "application/x-www-form-urlencoded")
                    .addHeader("User-Agent", "Android; ${Build.MANUFACTURER} ${Build.VERSION.RELEASE} ${Build.VERSION.SDK_INT}")
                    .addHeader("device-no", DataUtils.deviceId())
                    .build()

                // Synchronous call on the current thread; an IOException here lands in the
                // IOException catch.
                val response = client.newCall(request).execute()
                // Any non-2xx status, such as a 401 for a rejected refresh token, is treated as an
                // expired login.
                if (!response.isSuccessful) {
                    response.close()
                    AuthStateNotifier.notifyAuthExpired()
                    return@withContext null
                }

                // An empty or non-JSON body throws JSONException, which the generic catch reports
                // as expired.
                val bodyData = response.body?.string() ?: ""
                val json = JSONObject(bodyData)
                Log.i("TokenRepository", "refreshTokenSafely(), token response received")

                // getString throws if either key is missing, so neither token field changes unless
                // both are present.
                val newAccessToken = json.getString("accessToken")
                val newRefreshToken = json.getString("refreshToken")

                // 3. 保存新 Token（内存 + 持久化）
                accessToken = newAccessToken
                refreshToken = newRefreshToken

                // With no stored record, the new tokens live only in memory.
                DataUtils.localOauth()?.apply {
                    this.accessToken = newAccessToken
                    this.refreshToken = newRefreshToken
                    DataUtils.saveOAuth(this)
                }

                newAccessToken
            } catch (e: IOException) {
                // Network failures do not mean the login has expired.
                e.printStackTrace()
                null
            } catch (e: Exception) {
                e.printStackTrace()
                AuthStateNotifier.notifyAuthExpired()
                null
            }
        }
    }

    /**
     * Clears only the in-memory copies; the next refresh reads the stored refresh token again.
     */
    suspend fun clearTokens() {
        accessToken = null
        refreshToken = null
    }
}
