/*
 * Reports on the Microsoft Clarity SDK's current session for debugging by reading its session ID
 * and URL and writing the outcome to Logcat. verifyClarityStatus and getSessionInfo each query
 * Clarity on their own and catch any Exception, so neither one throws. logCurrentStatus runs both
 * in turn and sends the combined result to UserActionLogger.
 */
package com.brarimex.data.util

import android.util.Log
import com.brarimex.data.network.log.UserActionLogger
import com.microsoft.clarity.Clarity

/**
 * Clarity 状态验证和调试工具
 */
object ClarityHelper {

    private const val TAG = "ClarityHelper"

    /**
     * 验证 Clarity 是否正常工作
     */
    fun verifyClarityStatus(): Boolean {
        return try {
            val sessionId = Clarity.getCurrentSessionId()
            val sessionUrl = Clarity.getCurrentSessionUrl()

            Log.d(TAG, "===== Clarity 状态验证 =====")
            Log.d(TAG, "当前会话ID: ${sessionId ?: "暂无"}")
            Log.d(TAG, "会话URL: ${sessionUrl ?: "暂无"}")

            // Only the session ID decides success; a missing URL on its own does not make this
            // false.
            val isWorking = sessionId != null
            if (isWorking) {
                Log.d(TAG, "✅ Clarity SDK 运行正常")
                Log.d(TAG, "===== Clarity 状态验证成功 =====")
            } else {
                Log.w(TAG, "⚠️ Clarity SDK 已初始化但暂无会话数据")
                Log.d(TAG, "===== Clarity 状态验证警告 =====")
            }

            isWorking
        } catch (e: Exception) {
            Log.e(TAG, "❌ Clarity 状态验证失败", e)
            Log.e(TAG, "错误类型: ${e.javaClass.simpleName}")
            Log.e(TAG, "错误信息: ${e.message}")
            Log.e(TAG, "===== Clarity 状态验证失败 =====")
            false
        }
    }

    /**
     * 获取当前会话信息（用于调试）
     */
    fun getSessionInfo(): String {
        return try {
            val sessionId = Clarity.getCurrentSessionId()
            val sessionUrl = Clarity.getCurrentSessionUrl()

            // Branches are tried in order: both values present, then the ID only. A URL without an
            // ID falls through to the no-data message.
            when {
                sessionId != null && sessionUrl != null -> {
                    "会话正常 - ID: $sessionId, URL: $sessionUrl"
                }
                sessionId != null -> {
                    "会话启动中 - ID: $sessionId"
                }
                else -> {
                    "暂无会话数据"
                }
            }
        } catch (e: Exception) {
            "Clarity 状态异常: ${e.message}"
        }
    }

    /**
     * 记录当前状态到日志
     */
    fun logCurrentStatus() {
        // Each call reads Clarity separately, so the status flag and the session text can come
        // from slightly different moments.
        val isWorking = verifyClarityStatus()
        val sessionInfo = getSessionInfo()

        Log.d(TAG, "当前状态: ${if (isWorking) "正常" else "异常"}")
        Log.d(TAG, "会话信息: $sessionInfo")

        UserActionLogger.log(
            action = "Clarity状态检查",
            details = "status=${if (isWorking) "正常" else "异常"}, info=$sessionInfo"
        )
    }
}
