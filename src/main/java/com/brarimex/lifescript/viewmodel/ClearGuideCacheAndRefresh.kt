/*
 * Clears the cached guide data, calling onStart before and onSuccess after; any exception is
 * logged through the view model and reported to onFail.
 */
package com.brarimex.lifescript.viewmodel

import com.brarimex.data.cache.UserCache
import kotlinx.coroutines.CoroutineScope

suspend fun CoroutineScope.ClearGuideCacheAndRefresh(
    onStart: () -> Unit,
    onSuccess: () -> Unit,
    viewModel: MainViewModel,
    onFail: (String) -> Unit
) {
    try {
        onStart()
        UserCache.clearGuideCache()
        onSuccess()
    } catch (e: Exception) {
        viewModel.logger.e("clearAndRefreshCache(), e:$e")
        onFail(e.message ?: "刷新失败")
    }
}
