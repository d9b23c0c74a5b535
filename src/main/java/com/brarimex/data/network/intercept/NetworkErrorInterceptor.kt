/*
 * Wraps each call so that a failed connection is reported to NetworkErrorNotifier before the
 * exception continues up the chain; responses, including HTTP error codes, pass through untouched.
 */
package com.brarimex.data.network.intercept

import android.util.Log
import com.brarimex.data.network.token.NetworkErrorNotifier
import okhttp3.Interceptor
import okhttp3.Response
import java.net.ConnectException
import java.net.SocketTimeoutException
import java.net.UnknownHostException

/**
 * 网络错误全局拦截器
 * 捕获网络连接错误并通过 NetworkErrorNotifier 通知 UI 层
 */
class NetworkErrorInterceptor : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        
        return try {
            chain.proceed(request)
        } catch (e: Exception) {
            Log.e(TAG, "intercept(), error=${e.message}")
            // Only an unknown host, a refused connection or a timeout triggers the notice; every
            // exception is logged and rethrown so the caller still fails.
            if (e is UnknownHostException || e is ConnectException || e is SocketTimeoutException) {
                NetworkErrorNotifier.notifyNetworkError()
            }
            throw e
        }
    }

    companion object {
        private const val TAG = "NetworkErrorInterceptor"
    }
}
