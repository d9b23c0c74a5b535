/*
 * Runs after privacy consent: it starts the application's post-consent SDK setup and logs success.
 * Any Exception is caught and its message logged, so it never propagates to the caller.
 */
package com.brarimex.lifescript.ui.activity

import com.brarimex.data.network.log.UserActionLogger
import com.brarimex.lifescript.app.LifeScriptApplication

class PrivacyAgreeTask(private val activity: StartLoginActivity) {

    suspend fun run() {
        try {
            (activity.application as LifeScriptApplication).initPostConsentSdk("StartLoginActivity 同意回调")
            UserActionLogger.log("[隐私协议] 同意后SDK初始化完成")
        } catch (e: Exception) {
            UserActionLogger.log("[隐私协议] 同意后SDK初始化失败", e.message ?: "")
        }
    }
}
