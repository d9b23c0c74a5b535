/*
 * Waits two seconds, then has ClarityHelper log its status; any exception, including cancellation
 * during the delay, only becomes a warning.
 */
package com.brarimex.lifescript.app

import com.brarimex.data.util.ClarityHelper

/**
 * 延迟 2 秒后输出 Clarity 当前状态，失败时仅记录警告。
 */
suspend fun logClarityStatusAfterDelay() {
    try {
        kotlinx.coroutines.delay(2000)
        ClarityHelper.logCurrentStatus()
    } catch (e: Exception) {
        android.util.Log.w("LifeScriptApp", "Clarity 状态验证延迟执行失败: ${e.message}")
    }
}
