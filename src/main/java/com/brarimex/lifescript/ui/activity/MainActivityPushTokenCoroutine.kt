/*
 * Runs the post-consent SDK initialisation from MainActivity as a fallback path, and logs and
 * swallows any exception it throws. It then suspends three seconds, reads the push registration
 * id, and logs it locally and through UserActionLogger.
 */
package com.brarimex.lifescript.ui.activity

import android.util.Log
import com.brarimex.data.network.log.UserActionLogger
import com.brarimex.lifescript.app.LifeScriptApplication
import com.umeng.message.PushAgent
import kotlinx.coroutines.delay

suspend fun MainActivity.initUmengPushToken() {
    try {
        Log.d("MainActivity", "开始初始化友盟SDK")
        (application as LifeScriptApplication).initPostConsentSdk("MainActivity 兜底")
        Log.d("MainActivity", "友盟SDK初始化完成")
    } catch (e: Exception) {
        Log.e("MainActivity", "友盟SDK初始化失败", e)
    }

    // The id is read only after this three-second suspension, which throws instead if the calling
    // coroutine is cancelled during the wait.
    delay(3000)

    val token = PushAgent.getInstance(this).registrationId

    Log.d("UmengSdk", "获取友盟Device Token: $token")
    // The id may still be null at this point.
    UserActionLogger.log("友盟Device Token: $token")
    Log.d("MainActivity", "友盟Device Token: $token")
}
