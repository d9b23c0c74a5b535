/*
 * Loads the detail for one wealth type. It calls onStart before the request, then onSuccess when
 * the code is zero and onFail otherwise.
 */
package com.brarimex.lifescript.viewmodel

import com.brarimex.data.network.response.model.WealthDetail

class FetchWealthDetail (
    private val onStart: () -> Unit,
    private val viewModel: MainViewModel,
    private val wealthType: String,
    private val onSuccess: (WealthDetail) -> Unit,
    private val onFail:(Int, String?) -> Unit
) {
    suspend operator fun invoke() = try {
        onStart()
        val response = viewModel.wealthApi.detail(wealthType)
        if (response.code == 0) {
            onSuccess(response.data!!)
        } else {
            // Server-side failures pass the server's code and message through unchanged.
            onFail(response.code, response.msg)
        }
    } catch (e: Exception) {
        // An exception, including one thrown by onStart or a callback, reaches onFail with code -1
        // and its message or a fixed fallback text.
        viewModel.logger.e("wealthDetail(), e:$e")
        onFail(-1, e.message ?: "请求失败，请稍后重试")
    }
}
