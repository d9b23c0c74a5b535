/*
 * Builds Retrofit service proxies over one lazily created OkHttpClient whose interceptors run in
 * this order: NetworkErrorInterceptor, MockInterceptor, HttpHeaderInterceptor,
 * HttpTokenInterceptor, then logging. The first createService call creates Gson, the client and
 * the Retrofit instance once, and later calls reuse them. The overload that takes a base URL
 * builds a new client and Retrofit on every call. It leaves out MockInterceptor and shares only
 * the header, token and logging interceptor instances.
 */
package com.brarimex.data.network

import com.brarimex.data.network.intercept.HttpHeaderInterceptor
import com.brarimex.data.network.intercept.HttpLoggingInterceptor
import com.brarimex.data.network.intercept.HttpTokenInterceptor
import com.brarimex.data.network.intercept.MockInterceptor
import com.brarimex.data.network.intercept.NetworkErrorInterceptor
import com.google.gson.GsonBuilder

import java.util.concurrent.TimeUnit

import okhttp3.OkHttpClient

import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import retrofit2.converter.scalars.ScalarsConverterFactory

object RetrofitBuilder {

  private val gson by lazy {
    GsonBuilder().create()
  }

  /**
   * One instance is added both to the shared client and to every client that the base-URL overload
   * builds.
   */
  private val headerInterceptor by lazy {
    HttpHeaderInterceptor()
  }

  /**
   * Refreshes the user token (body code 401) or the agent key (chat status 401) and retries once.
   */
  private val tokenInterceptor by lazy {
    HttpTokenInterceptor()
  }

  private val loggingInterceptor by lazy {
    HttpLoggingInterceptor().also {
      it.level = HttpLoggingInterceptor.Level.BODY
    }
  }

  /**
   * OkHttp runs application interceptors in the order they are added, so NetworkErrorInterceptor
   * wraps all the others. Logging, being last, sees each request after HttpHeaderInterceptor and
   * HttpTokenInterceptor have run. Each timeout is 30 * 1000 ms, which is 30 seconds.
   */
  private val httpClient by lazy {
    OkHttpClient.Builder()
      .addInterceptor(NetworkErrorInterceptor())
      .addInterceptor(MockInterceptor())
      .addInterceptor(headerInterceptor)
      .addInterceptor(tokenInterceptor)
      .addInterceptor(loggingInterceptor)
      .connectTimeout(30 * 1000, TimeUnit.MILLISECONDS)
      .readTimeout(30 * 1000, TimeUnit.MILLISECONDS)
      .writeTimeout(30 * 1000, TimeUnit.MILLISECONDS)
      .build()
  }

  private val converterFactory by lazy {
    GsonConverterFactory.create(gson)
  }

  private val extraConverterFactory by lazy {
    ScalarsConverterFactory.create()
  }

  private val baseRetrofit by lazy {
    Retrofit.Builder()
      .baseUrl(ServicePath.serviceUrl)
      .client(httpClient)
      .addConverterFactory(converterFactory)
      .addConverterFactory(extraConverterFactory)
      .build()
  }

  /**
   * Retrofit asks converter factories in the order they were added, so Gson is tried before the
   * scalars factory.
   */
  private val retrofit by lazy {
    Retrofit.Builder()
      .baseUrl(ServicePath.serviceUrl)
      .client(httpClient)
      .addConverterFactory(converterFactory)
      .addConverterFactory(extraConverterFactory)
      .build()
  }

  /**
   * Each call makes a new proxy, but every proxy shares the one client and its connection pool.
   */
  fun < Api> createService(serviceClass: Class<Api>): Api {
    return retrofit.create(serviceClass)
  }

  /**
   * 创建服务接口（使用Retrofit的各种方法返回值），同时可以根据需要修改接口地址
   * @param serviceClass 服务接口Class
   * @param baseUrl 新的服务接口地址
   * @return 服务接口
   */
  fun <Api> createService(serviceClass: Class<Api>, baseUrl: String): Api {
//在方法内新建实例方式
    return Retrofit.Builder().baseUrl(baseUrl)
      .client(
        OkHttpClient.Builder()
          .addInterceptor(NetworkErrorInterceptor())
          .addInterceptor(headerInterceptor)
          .addInterceptor(tokenInterceptor)
          .addInterceptor(loggingInterceptor)
          .connectTimeout(30 * 1000, TimeUnit.MILLISECONDS)
          .readTimeout(30 * 1000, TimeUnit.MILLISECONDS)
          .writeTimeout(30 * 1000, TimeUnit.MILLISECONDS)
          .build())
      .addConverterFactory(GsonConverterFactory.create())
      .addConverterFactory(ScalarsConverterFactory.create())
      .build().create(serviceClass)
  }
}
