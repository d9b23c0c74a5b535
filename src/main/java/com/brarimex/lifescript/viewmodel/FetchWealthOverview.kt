/*
 * Fetches the wealth overview list. It calls onStart before the request, then onSuccess or onFail
 * depending on the response code.
 */
package com.brarimex.lifescript.viewmodel

import com.brarimex.data.network.response.model.WealthOverview

class FetchWealthOverview (
    private val onStart: () -> Unit,
    private val viewModel: MainViewModel,
    private val onSuccess: (List<WealthOverview>) -> Unit,
    private val onFail:(Int, String?) -> Unit
) {
    suspend operator fun invoke() = try {
        onStart()
        val response = viewModel.wealthApi.overview()
        if (response.code == 0) {
            // Null data is delivered as an empty list, so onSuccess never receives null.
            onSuccess(response.data ?: emptyList())
        } else {
            onFail(response.code, response.msg)
        }
    } catch (e: Exception) {
        // An exception arrives as code -1, in the same callback shape as server failures.
        viewModel.logger.e("wealthOverview(), e:$e")
        onFail(-1, e.message ?: "请求失败，请稍后重试")
    }
}
