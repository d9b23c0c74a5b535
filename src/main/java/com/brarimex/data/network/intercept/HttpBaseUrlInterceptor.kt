package com.brarimex.data.network.intercept

import com.brarimex.data.network.ServicePath
import okhttp3.HttpUrl.Companion.toHttpUrl
import okhttp3.Interceptor
import okhttp3.Response

/**
 * Sends each request to the scheme, host and port of ServicePath.serviceUrl, keeping its path and
 * query, so a request built for another host still reaches the configured server.
 */
class HttpBaseUrlInterceptor : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        val base = ServicePath.serviceUrl.toHttpUrl()
        val url = request.url.newBuilder()
            .scheme(base.scheme)
            .host(base.host)
            .port(base.port)
            .build()
        return chain.proceed(request.newBuilder().url(url).build())
    }
}
