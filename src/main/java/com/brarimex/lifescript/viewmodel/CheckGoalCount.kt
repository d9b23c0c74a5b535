/*
 * Fetches the goal count through targetApi.count(), stores it with UserCache.saveGoalCount and
 * reports to exactly one of two callbacks. Every outcome (success, error code or thrown exception)
 * is logged to Logcat and UserActionLogger. Its callback then runs inside
 * withContext(Dispatchers.Main), so callers may run this on a background dispatcher.
 */
package com.brarimex.lifescript.viewmodel

import android.util.Log
import com.brarimex.data.cache.UserCache
import com.brarimex.data.network.log.UserActionLogger
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * 请求目标数量并刷新 [UserCache] 中的缓存值，结果在主线程回调。
 */
suspend fun LauncherViewModel.checkGoalCount(
    onSuccess: (goalCount: Int) -> Unit,
    onFail: (errorMsg: String) -> Unit
) {
    try {
        Log.d("LauncherViewModel", "checkGoalCount(), calling API...")
        UserActionLogger.log("[启动] 检查目标数量")
        val response = targetApi.count()
        Log.d("LauncherViewModel", "checkGoalCount(), response=$response")
        // Success needs both code 0 and non-null data, so code 0 with null data takes the failure
        // branch.
        if (response.code == 0 && response.data != null) {
            val count = response.data!!.toInt()
            Log.d("LauncherViewModel", "checkGoalCount(), count=$count")
            UserActionLogger.log("[启动] 目标数量", "count=$count")
            // 同步刷新缓存
            UserCache.saveGoalCount(count)
            withContext(Dispatchers.Main) {
                onSuccess.invoke(count)
            }
        } else {
            val msg = response.msg ?: ""
            // A null or empty server message falls back to a fixed text, so onFail here never
            // receives an empty string.
            val errMsg = if (msg.isNotEmpty()) {
                msg
            } else {
                "获取目标数量失败"
            }
            Log.e("LauncherViewModel", "checkGoalCount(), failed: $errMsg")
            UserActionLogger.log("[启动] 获取目标数量失败", errMsg)
            withContext(Dispatchers.Main) {
                onFail.invoke(errMsg)
            }
        }
    } catch (e: Exception) {
        val msg = e.message ?: ""
        val errMsg = if (msg.isNotEmpty()) {
            msg
        } else {
            "网络错误"
        }
        Log.e("LauncherViewModel", "checkGoalCount(), error: $errMsg", e)
        UserActionLogger.log("[启动] 获取目标数量异常", errMsg)
        withContext(Dispatchers.Main) {
            onFail.invoke(errMsg)
        }
    }
}
