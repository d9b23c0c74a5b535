/*
 * Runs the startup work that follows privacy consent. Bugly and then Clarity initialise in order,
 * each timed and reported to UserActionLogger. Two coroutines are then launched on app.appScope:
 * SdkInitializer setup guarded by app.startupStarted, and a version check throttled through the
 * app_version preferences. The function returns without waiting for them, and each catches its own
 * exceptions, so the outer catch covers only the synchronous part.
 */
package com.brarimex.lifescript.app

import android.content.Context.MODE_PRIVATE
import com.brarimex.data.network.log.UserActionLogger
import com.brarimex.data.network.response.ApiResponse
import kotlinx.coroutines.launch
import app.media.DateUtils

/**
 * 用户同意隐私协议后的初始化：Bugly、Clarity、友盟 SDK，并异步检查版本更新。
 * 各 SDK 单独记录耗时与结果，整体异常只记日志，不向外抛出。
 */
suspend fun runSdkInitTask(app: LifeScriptApplication) {
    try {
        // [Bugly] 隐私合规门控初始化
        run {
            // t is read before the call, so the logged duration covers a throw as well; a Bugly
            // failure is logged and Clarity still runs.
            val s = "Bugly"; val t = System.currentTimeMillis()
            try { app.logInitializers.initPrivacyGated(); UserActionLogger.logSdkInit(s, true, System.currentTimeMillis() - t) }
            catch (e: Exception) { UserActionLogger.logSdkInit(s, false, System.currentTimeMillis() - t); UserActionLogger.log("${s} 初始化异常", e.message ?: "") }
        }

        // [Clarity] 初始化
        run {
            val s = "Clarity"; val t = System.currentTimeMillis()
            try { app.initClaritySdk(); UserActionLogger.logSdkInit(s, true, System.currentTimeMillis() - t) }
            catch (e: Exception) { UserActionLogger.logSdkInit(s, false, System.currentTimeMillis() - t); UserActionLogger.log("${s} 初始化异常", e.message ?: "") }
        }

        // startupStarted is set inside the coroutine below once initSdks has returned or failed,
        // and later calls then skip this block.
        if (app.startupStarted) {
            UserActionLogger.log("友盟SDK已初始化，跳过重复初始化")
        } else {
            app.appScope.launch {
                try {
                    UserActionLogger.log("开始初始化友盟SDK")
                    val initSdkName = "友盟"
                    val initSdkTs = System.currentTimeMillis()
                    try {
                        SdkInitializer().initSdks(app)
                        UserActionLogger.logSdkInit(initSdkName, true, System.currentTimeMillis() - initSdkTs)
                    } catch (e: Exception) {
                        UserActionLogger.logSdkInit(initSdkName, false, System.currentTimeMillis() - initSdkTs)
                        UserActionLogger.log("${initSdkName} 初始化异常", e.message ?: "")
                    }
                    // Reached whether initSdks succeeded or threw, because the inner catch absorbs
                    // its exception, so a failed init is not retried.
                    app.startupStarted = true
                } catch (e: Exception) {
                    UserActionLogger.log("友盟SDK初始化异常", e.message ?: "")
                }
            }
        }

        // 检查更新（节流 24h）
        app.appScope.launch {
            try {
                val vsp = app.getSharedPreferences("app_version", MODE_PRIVATE)
                val lastCheckAt = vsp.getLong("last_check_time", 0L)
                val now = System.currentTimeMillis()
                val elapsedMs = now - lastCheckAt
                // 86,400,000 ms is 24 h. On first run lastCheckAt is 0, so elapsed equals the
                // epoch time and the check proceeds; a check made 3,600,000 ms ago is skipped.
                if (elapsedMs < 86_400_000L) {
                    android.util.Log.d("LifeScriptApp", "checkAppVersion(), 节流跳过：距上次检查 ${elapsedMs}ms < 24h")
                    return@launch
                }
                val code = app.getCurrentVersionCode()
                // A non-positive versionCode returns before any timestamp is saved, so the next
                // call tries again.
                if (code <= 0L) {
                    android.util.Log.w("LifeScriptApp", "checkAppVersion(), 取 versionCode 失败，跳过")
                    return@launch
                }
                // 固定使用 stable 渠道
                val channel = "stable"
                android.util.Log.d("LifeScriptApp", "checkAppVersion(), channel=$channel, currentCode=$code")
                val result = app.appVersionRepository.checkVersion(channel, code)
                // The timestamp is stored for either Success or Error, so a failed check also
                // waits 24 h; if checkVersion throws, nothing is stored.
                vsp.edit().putLong("last_check_time", now).apply()
                when (result) {
                    is ApiResponse.Success -> {
                        if (result.data.hasUpdate) {
                            android.util.Log.i("LifeScriptApp", "checkAppVersion(), 发现新版本: ${result.data.versionName} (code=${result.data.versionCode}), forceUpdate=${result.data.forceUpdate}")
                            // 暂存新版本信息
                            if ( result.data.hasUpdate) {
                                // Only results with hasUpdate set reach DateUtils.pendingUpdate; a
                                // no-update result leaves any earlier value in place.
                                DateUtils.pendingUpdate = result.data
                            }
                        } else {
                            android.util.Log.d("LifeScriptApp", "checkAppVersion(), 已是最新版本")
                        }
                    }
                    is ApiResponse.Error -> {
                        android.util.Log.w("LifeScriptApp", "checkAppVersion(), 检查失败（静默）: ${result.message}")
                    }
                    ApiResponse.Loading -> { /* no-op */ }
                }
            } catch (ex: Exception) {
                android.util.Log.w("LifeScriptApp", "checkAppVersion(), 异常（静默）: ${ex.message}")
            }
        }
    } catch (e: Exception) {
        UserActionLogger.log("[隐私合规] 同意后初始化异常", e.message ?: "")
    }
}
