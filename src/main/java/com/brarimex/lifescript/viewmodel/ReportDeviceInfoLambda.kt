/*
 * Reports the device identifier to the server for the launcher view model, and records the outcome
 * in Logcat and through UserActionLogger. Success, error responses and thrown exceptions each get
 * their own logger entry. Nothing is returned or rethrown, so callers cannot tell whether the
 * report worked.
 */
package com.brarimex.lifescript.viewmodel

import android.util.Log

import com.brarimex.data.network.log.UserActionLogger
import com.brarimex.data.network.response.ApiResponse

internal suspend fun LauncherViewModel.reportDeviceInfo(encryptedOaid: String) {
    try {
        when (val response = userRecordingRepository.reportDeviceInfo(encryptedOaid, 0)) {
            is ApiResponse.Success -> {
                Log.d("LauncherViewModel", "reportDeviceInfo(), success: ${response.data}")
                UserActionLogger.log("设备信息上报成功", response.data)
            }
            else -> {
                // Any non-success response is reported as a failure, with a fallback message
                val message = (response as? ApiResponse.Error)?.message ?: "未知错误"
                Log.e("LauncherViewModel", "reportDeviceInfo(), failed: $message")
                UserActionLogger.log("设备信息上报失败", message)
            }
        }
    } catch (e: Exception) {
        // Exceptions are logged here and swallowed.
        Log.e("LauncherViewModel", "reportDeviceInfo(), error: ${e.message}", e)
        UserActionLogger.log("设备信息上报异常", "error=${e.message}")
    }
}
