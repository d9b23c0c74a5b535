/*
 * Answers OkHttp authentication challenges by refreshing the token through TokenRepository and
 * replaying the request with a new Bearer header, or gives up by returning null.
 */
package com.brarimex.data.network.token

import android.util.Log

import kotlinx.coroutines.runBlocking

import okhttp3.Authenticator
import okhttp3.Request
import okhttp3.Response
import okhttp3.Route

/**
 * Token 认证器，处理 401 错误自动刷新 Token
 */
class TokenAuthenticator : Authenticator {

    override fun authenticate(route: Route?, response: Response): Request? {
        // Counts this response plus its priorResponse chain; a response with one prior response
        // gives 2, which stops further retries.
        var count = 1
        var tempResponse: Response? = response
        while (tempResponse?.priorResponse != null) {
            count++
            tempResponse = tempResponse.priorResponse
        }
        Log.d("TokenAuthenticator", "responseCount(), count=${count}, priorResponse=${response.priorResponse}")

        // 限制重试次数，避免死循环
        if (count >= 2) {
            return null
        }

        // Blocks the OkHttp thread until the refresh finishes; the repository mutex makes
        // concurrent refreshes run one after another.
        return runBlocking {
            val newToken = TokenRepository.refreshTokenSafely()
            if (newToken != null) {
                Log.d("TokenAuthenticator", "authenticate(), new token received")
                response.request.newBuilder()
                    .header("Authorization", "Bearer $newToken")
                    .build()
            } else {
                null
            }
        }
    }

    companion object
}
