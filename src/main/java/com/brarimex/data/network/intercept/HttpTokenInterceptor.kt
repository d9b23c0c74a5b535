/*
 * Intercepts each response as an OkHttp interceptor and reads its JSON body without consuming it.
 * When that body reports a 401, it gets fresh credentials and replays the request once. Requests
 * under /app-api/ get a refreshed OAuth access token, and requests under /v1/ get an agent key
 * fetched by two chained calls, config first and agent info second. Both refresh paths run under
 * one companion mutex on a separate plain OkHttpClient, so concurrent 401s queue up instead of
 * refreshing in parallel. A 5-second timestamp lets a queued caller reuse a token that was just
 * saved, and refreshed values are persisted through DataUtils.
 */
package com.brarimex.data.network.intercept

import android.os.Build
import android.util.Log
import com.brarimex.data.ext.GSON_OBJECT
import com.brarimex.data.network.ServicePath
import com.brarimex.data.network.response.model.CoachAgentInfo
import com.brarimex.data.network.response.model.CoachConfig
import com.brarimex.data.network.response.model.OAuth
import com.brarimex.data.util.DataUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext
import okhttp3.FormBody
import okhttp3.HttpUrl.Companion.toHttpUrl
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response
import org.json.JSONObject
import java.io.IOException

/**
 * Instances hold no state of their own: the lock, the client and the refresh timestamp live in the
 * companion, so every instance shares them.
 */
class HttpTokenInterceptor : Interceptor {

    companion object {
        // 防止并发刷新的锁
        private val mutex = Mutex()
        /**
         * This client is built with no interceptors, so refresh and agent-key requests never pass
         * back through this interceptor and a 401 on them cannot recurse.
         */
        private val httpClient = OkHttpClient()

        // 刷新时间戳，避免频繁刷新
        @Volatile
        private var lastRefreshTime = 0L

        /**
         * 安全的token刷新方法，使用互斥锁避免并发刷新
         */
        suspend fun refreshTokenSafely(): String? = withContext(Dispatchers.Default) {
            // The lock is held across the network call, and refreshAgentKeySafely takes the same
            // mutex, so a token refresh and an agent-key refresh also wait for each other.
            mutex.withLock {
                try {
                    // 检查是否在短时间内已经刷新过（避免频繁刷新）
                    val currentTime = System.currentTimeMillis()
                    // lastRefreshTime starts at 0, so the first call always refreshes. For
                    // example, a second 401 queued behind a refresh that succeeded 1200 ms earlier
                    // sees 1200 < 5000 and gets the stored token instead of spending the refresh
                    // token again.
                    if (currentTime - lastRefreshTime < 5000) { // 5秒内不重复刷新
                        Log.d("HttpTokenInterceptor", "refreshTokenSafely(), 跳过刷新，距上次刷新 ${currentTime - lastRefreshTime}ms")
                        // Returning to withContext leaves the withLock block, and withLock still
                        // releases the mutex on the way out.
                        return@withContext DataUtils.localOauth()?.accessToken
                    }

                    val refreshToken = DataUtils.localOauth()?.refreshToken
                    // With no refresh token nothing can be sent, so it returns null and leaves the
                    // stored login untouched.
                    if (refreshToken.isNullOrEmpty()) {
                        Log.w("HttpTokenInterceptor", "refreshTokenSafely(), refreshToken 为空")
                        return@withContext null
                    }

                    val refreshRequestUrl =
                        "${ServicePath.serviceUrl}app-api/member/auth/refresh-token".toHttpUrl().newBuilder().build()

                    val formBody = FormBody.Builder().add("refreshToken", refreshToken).build()

                    val refreshRequest = Request.Builder().url(refreshRequestUrl)
                        .addHeader("Content-Type", "application/x-www-form-urlencoded")
                        .addHeader(
                            "User-Agent",
                            "Android; ${Build.MANUFACTURER} ${Build.VERSION.RELEASE} ${Build.VERSION.SDK_INT}"
                        )
                        .addHeader("device-no", DataUtils.deviceId())
                        .addHeader("Authorization", "Bearer ${DataUtils.localOauth()?.accessToken}")
                        .addHeader("refreshToken", refreshToken).post(formBody).build()

                    // execute() blocks the Default-dispatcher thread until the server answers or
                    // an IOException is thrown.
                    val response = httpClient.newCall(refreshRequest).execute()
                    if (response.isSuccessful) {
                        // A null body becomes an empty string, which JSONObject rejects. That
                        // exception lands in the catch below and clears the login like any other
                        // failure but a network error.
                        val refreshJson = JSONObject(response.body?.string() ?: "")
                        Log.d("HttpTokenInterceptor", "refreshTokenSafely(), code: ${refreshJson.optInt("code")}")
                        // getInt throws when "code" is absent, which reaches the generic catch and
                        // clears the login; the optInt on the log line gives 0 in that case
                        // instead.
                        if (refreshJson.getInt("code") == 0) {
                            val refreshData = refreshJson.get("data").toString()
                            val oAuth = GSON_OBJECT.fromJson(refreshData, OAuth::class.java)
                            Log.i("HttpTokenInterceptor", "refreshTokenSafely(), oAuth saved")
                            DataUtils.saveOAuth(oAuth)
                            // 更新刷新时间戳
                            lastRefreshTime = System.currentTimeMillis()
                            return@withContext oAuth.accessToken
                        } else {
                            Log.w("HttpTokenInterceptor", "refreshTokenSafely(), 刷新失败，清除登录状态")
                            DataUtils.clearOAuth()
                        }
                    } else {
                        Log.w("HttpTokenInterceptor", "refreshTokenSafely(), 请求失败，清除登录状态")
                        // The success branch drains the body with string(); this branch closes it
                        // explicitly instead.
                        response.close()
                        DataUtils.clearOAuth()
                    }
                } catch (e: IOException) {
                    Log.e("HttpTokenInterceptor", "refreshTokenSafely(), e:${e.message}", e)
                } catch (e: Exception) {
                    Log.e("HttpTokenInterceptor", "refreshTokenSafely(), e:${e.message}", e)
                    DataUtils.clearOAuth()
                }
                // Reached after every failure branch, so callers see null whether or not the login
                // was cleared.
                null
            }
        }

        /**
         * 刷新agentKey，用于处理AI聊天401问题
         */
        suspend fun refreshAgentKeySafely(): String? = withContext(Dispatchers.Default) {
            mutex.withLock {
                try {
                    // 先获取agentId
                    val agentId = handleConfigRequest()
                    if (agentId != null) {
                        // 再获取agentKey
                        val agentKey = handleInfoRequest(agentId)
                        if (agentKey != null) {
                            return@withContext agentKey
                        }
                    }
                } catch (e: Exception) {
                    Log.e("HttpTokenInterceptor", "refreshTokenSafely(), e:${e.message}", e)
                }
                null
            }
        }

        /**
         * Returns chatAgentId after saving it. It returns null when the refresh token is null, on
         * an HTTP failure, on a missing or non-zero code, or on any exception, which is logged
         * here and never reaches the caller.
         */
        private fun handleConfigRequest(): String? {
            try {
                // Unlike refreshTokenSafely, only a null refresh token stops here; an empty one is
                // still sent.
                val refreshToken = DataUtils.localOauth()?.refreshToken ?: return null

                val configRequestUrl =
                    "${ServicePath.serviceUrl}app-api/lifescript/config".toHttpUrl().newBuilder().build()

                val configRequest = Request.Builder().url(configRequestUrl)
                    .addHeader("Content-Type", "application/x-www-form-urlencoded")
                    .addHeader(
                        "User-Agent",
                        "Android; ${Build.MANUFACTURER} ${Build.VERSION.RELEASE} ${Build.VERSION.SDK_INT}"
                    )
                    .addHeader("device-no", DataUtils.deviceId())
                    .addHeader("Authorization", "Bearer ${DataUtils.localOauth()?.accessToken}")
                    .addHeader("refreshToken", refreshToken).get().build()

                val response = httpClient.newCall(configRequest).execute()
                if (response.isSuccessful) {
                    val refreshJson = JSONObject(response.body?.string() ?: "")
                    // The has() check makes a missing code return null instead of throwing.
                    if (refreshJson.has("code") && refreshJson.getInt("code") == 0) {
                        val refreshData = refreshJson.get("data").toString()
                        val coachConfig = GSON_OBJECT.fromJson(refreshData, CoachConfig::class.java)
                        Log.d("HttpTokenInterceptor", "handleConfigRequest(), agentId: ${coachConfig.chatAgentId}")
                        DataUtils.saveAgentId(coachConfig.chatAgentId)
                        return coachConfig.chatAgentId
                    }
                } else {
                    response.close()
                }
            } catch (e: Exception) {
                Log.i("HttpTokenInterceptor", "configRequest(), e:${e.message}", e)
            }
            return null
        }

        private fun handleInfoRequest(agentId: String): String? {
            try {
                val refreshToken = DataUtils.localOauth()?.refreshToken ?: return null

                // agentId goes into the query string, where HttpUrl percent-encodes it.
                val configRequestUrl =
                    "${ServicePath.serviceUrl}app-api/agent/info".toHttpUrl().newBuilder().addQueryParameter(
                        "agentId", agentId
                    ).build()

                val configRequest = Request.Builder().url(configRequestUrl)
                    .addHeader("Content-Type", "application/x-www-form-urlencoded").addHeader(
                        "User-Agent",
                        "Android; ${Build.MANUFACTURER} ${Build.VERSION.RELEASE} ${Build.VERSION.SDK_INT}"
                    ).addHeader("device-no", DataUtils.deviceId())
                    .addHeader("Authorization", "Bearer ${DataUtils.localOauth()?.accessToken}")
                    .addHeader("refreshToken", refreshToken).get().build()

                val response = httpClient.newCall(configRequest).execute()
                if (response.isSuccessful) {
                    val refreshJson = JSONObject(response.body?.string() ?: "")
                    if (refreshJson.has("code") && refreshJson.getInt("code") == 0) {
                        val refreshData = refreshJson.get("data").toString()
                        val coachAgent = GSON_OBJECT.fromJson(refreshData, CoachAgentInfo::class.java)
                        Log.d("HttpTokenInterceptor", "handleInfoRequest(), agentKey received: ${coachAgent.agentAppKey != null}")
                        // Only a non-null key is persisted, and null is still returned so
                        // refreshAgentKeySafely treats it as a failure.
                        if (coachAgent.agentAppKey != null) {
                            DataUtils.saveAgentKey(coachAgent.agentAppKey)
                        }
                        return coachAgent.agentAppKey
                    }
                } else {
                    response.close()
                }
            } catch (e: Exception) {
                Log.i("HttpTokenInterceptor", "handleInfoRequest(), e:${e.message}", e)
            }
            return null
        }
    }

    override fun intercept(chain: Interceptor.Chain): Response {
        val originalRequest = chain.request()
        val requestBuilder = originalRequest.newBuilder()

        // The original request goes out unchanged first; requestBuilder is only used to read the
        // path.
        val response = chain.proceed(originalRequest)
        return handleResponse(chain, originalRequest, requestBuilder, response)
    }

    private fun handleResponse(
        chain: Interceptor.Chain,
        originalRequest: Request,
        requestBuilder: Request.Builder,
        response: Response
    ): Response {
        var response1: Response = response

        // Both APIs may share one host (ServicePath), so the path tells them apart: /app-api/ is
        // the main API, /v1/ the AI chat host.
        val path = requestBuilder.build().url.encodedPath

        try {
            if (path.startsWith("/app-api/")) {

                // peekBody copies the whole body without consuming it, so when no retry happens
                // the caller can still read the original response.
                val peekBodyString = response.peekBody(Long.MAX_VALUE).string()
                // A body that is not JSON gives null, and the response passes through untouched.
                val json = try {
                    JSONObject(peekBodyString)
                } catch (_: Throwable) {
                    null
                }
                // The main API signals expiry in "code" and the chat API in "status". A JSON body
                // with no "code" makes getInt throw, and the outer catch then returns the original
                // response.
                if (json != null && json.getInt("code") == 401) {
                    Log.v("HttpTokenInterceptor", "handleResponse(), API_HOST, json: $json")
                    // runBlocking fits the suspend refresh into intercept's synchronous contract.
                    // The network thread blocks until the refresh finishes, including any wait for
                    // the mutex.
                    val newToken = runBlocking {
                        refreshTokenSafely()
                    }
                    Log.i("HttpTokenInterceptor", "handleResponse(), newToken obtained: ${!newToken.isNullOrEmpty()}")
                    // On a null or empty token the original 401 response is returned as it is.
                    if (newToken != null && newToken.isNotEmpty()) {
                        // header() replaces rather than appends, so the stale Authorization value
                        // is overwritten instead of duplicated.
                        val newRequest = originalRequest.newBuilder()
                            .header("Authorization", "Bearer $newToken")
                            .header(
                                "User-Agent",
                                "Android; ${Build.MANUFACTURER} ${Build.VERSION.RELEASE} ${Build.VERSION.SDK_INT}"
                            )
                            .header("device-no", DataUtils.deviceId())
                            .build()
                        // 重试前关闭旧响应
                        response.close()
                        // The retry goes through chain.proceed and not through handleResponse, so
                        // a second 401 is returned to the caller without another refresh.
                        response1 = chain.proceed(newRequest)
                    }
                }
            } else if (path.startsWith("/v1/")) {
                val peekBodyString = response.peekBody(Long.MAX_VALUE).string()
                val json = try {
                    JSONObject(peekBodyString)
                } catch (_: Throwable) {
                    null
                }
                // The has() check lets chat responses without "status" pass through without an
                // exception.
                if (json != null && json.has("status") && json.getInt("status") == 401) {
                    Log.d("HttpTokenInterceptor", "handleResponse(), CHAT_API_HOST, json: $json")
                    val agentKey = runBlocking {
                        refreshAgentKeySafely()
                    }
                    // A null key, meaning the config or info step failed, leaves the original 401
                    // response in place.
                    if (agentKey != null && agentKey.isNotEmpty()) {
                        Log.i("HttpTokenInterceptor", "handleResponse(), agentKey refreshed")
                        val newRequest = originalRequest.newBuilder()
                            .header("Authorization", "Bearer $agentKey")
                            .header(
                                "User-Agent",
                                "Android; ${Build.MANUFACTURER} ${Build.VERSION.RELEASE} ${Build.VERSION.SDK_INT}"
                            )
                            .header("device-no", DataUtils.deviceId())
                            .build()
                        // 重试前关闭旧响应
                        response.close()
                        response1 = chain.proceed(newRequest)
                    } else {
                        Log.w("HttpTokenInterceptor", "handleResponse(), agentKey is null")
                    }
                }
            }
        } catch (e: Exception) {
            Log.i("HttpTokenInterceptor", "handleResponse(), e:${e.message}", e)
            // An IOException is rethrown so OkHttp reports the network failure; other exceptions
            // are only logged, and the current response1 is returned.
            if (e is IOException) throw e
        }
        // This is either the original response or the single retried one.
        return response1
    }

}
