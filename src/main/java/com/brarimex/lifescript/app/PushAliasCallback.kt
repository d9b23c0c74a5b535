/*
 * Logs each alias-setting result; on failure it schedules a PushAliasSetter on the main thread
 * after two seconds with the attempt number unchanged, while success only logs.
 */
package com.brarimex.lifescript.app

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.util.Log
import com.umeng.message.api.UPushAliasCallback

/**
 * vip_pay 推送别名的设置结果
 * 失败时 2 秒后以当前尝试序号交给 PushAliasSetter 重试，共重试 3 次
 */
class PushAliasCallback(
    val context: Context,
    val userId: Int,
    val attempt: Int
) : UPushAliasCallback {
    override fun onMessage(isSuccess: Boolean, message: String?) {
        Log.d("UmengSdk", "setAlias(), userId=$userId, attempt=$attempt, isSuccess=$isSuccess, message=$message")
        // Retries only while attempt is below 3, so a failure reported with attempt 3 ends the
        // chain.
        if (!isSuccess && attempt < MAX_RETRY) {
            Handler(Looper.getMainLooper()).postDelayed(PushAliasSetter(context, userId, attempt), RETRY_DELAY_MS)
        }
    }

    companion object {
        private const val MAX_RETRY = 3
        private const val RETRY_DELAY_MS = 2000L
    }
}
