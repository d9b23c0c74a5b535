/*
 * Fetches the area tree through the view model's area API and passes it to onSuccess, or a code
 * and message to onFail.
 */
package com.brarimex.lifescript.viewmodel

import com.brarimex.data.network.response.model.Area
import kotlinx.coroutines.CoroutineScope

suspend fun CoroutineScope.FetchAreaTree(
    onStart: () -> Unit,
    viewModel: EditUserInfoViewModel,
    onSuccess: (Area) -> Unit,
    onFail: (Int, String) -> Unit
) {
    try {
        onStart()
        val resp = viewModel.areaApi.tree()

        if (resp.code == 0) {
            onSuccess(resp.data!!)
        } else {
            onFail(resp.code, resp.msg ?: "")
        }
    } catch (e: Exception) {
        // Thrown errors use code -1, which sets them apart from codes the server returns.
        onFail(-1, e.message ?: "请求失败，请稍后重试")
    }
}
