package com.brarimex.data.network.intercept

import android.os.Build
import com.brarimex.data.util.DataUtils
import okhttp3.Interceptor
import okhttp3.Response

/**
 * Adds the headers every API request carries: the user's Bearer token, the device number and the
 * User-Agent. An Authorization header set by the call itself (an agent key) is kept.
 */
class HttpHeaderInterceptor : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        val builder = request.newBuilder()
            .header(
                "User-Agent",
                "Android; ${Build.MANUFACTURER} ${Build.VERSION.RELEASE} ${Build.VERSION.SDK_INT}"
            )
            .header("device-no", DataUtils.deviceId())
        // Before login there is no token, and the login calls go without one.
        val accessToken = DataUtils.localOauth()?.accessToken
        if (request.header("Authorization") == null && !accessToken.isNullOrEmpty()) {
            builder.header("Authorization", "Bearer $accessToken")
        }
        return chain.proceed(builder.build())
    }
}
