/*
 * Passes every request through unchanged, while the companion keeps a process-wide map from URL
 * keyword to JSON body. Callers edit the map through mock, clear and clearAll and query it with
 * hasMock. The map starts empty, because the setup step that the companion initializer runs adds
 * nothing.
 */
package com.brarimex.data.network.intercept

import android.util.Log
import okhttp3.Interceptor
import okhttp3.Response

/**
 * Mock 拦截器
 * 请求原样放行，mockRules 只通过 companion 中的方法维护
 */
class MockInterceptor : Interceptor {
    
    companion object {
        private val mockRules = mutableMapOf<String, String>()
        
        init {
            Log.d("MockInterceptor", "BuildConfig.DEBUG = false")
            setupMockRules()
        }
        
        // 没有预置的 Mock 规则
        private fun setupMockRules() {
        }
        
        fun mock(urlKeyword: String, jsonResponse: String) {
            // A repeated keyword replaces the earlier JSON stored for it.
            mockRules[urlKeyword] = jsonResponse
            Log.d("MockInterceptor", "添加 Mock: $urlKeyword")
        }
        
        fun clear(urlKeyword: String) {
            mockRules.remove(urlKeyword)
            Log.d("MockInterceptor", "清除 Mock: $urlKeyword")
        }
        
        fun clearAll() {
            mockRules.clear()
            Log.d("MockInterceptor", "清除所有 Mock")
        }
        
        fun hasMock(): Boolean = mockRules.isNotEmpty()
    }
    
    override fun intercept(chain: Interceptor.Chain): Response {
        return chain.proceed(chain.request())
    }
}
