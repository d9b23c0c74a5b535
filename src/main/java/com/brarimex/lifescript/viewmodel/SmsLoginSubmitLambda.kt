/*
 * Performs an SMS-code login and then prepares the session, calling start first and then exactly
 * one of success or fail. A zero response code caches the OAuth data, loads system cache, fetches
 * and caches the goal count and sets a push alias before success gets the count. Any non-zero code
 * or thrown exception ends in fail with the server message or a fallback text.
 */
package com.brarimex.lifescript.viewmodel

import com.brarimex.data.cache.UserCache
import com.brarimex.data.network.log.UserActionLogger
import com.brarimex.data.network.request.SmsLoginRequest
import com.umeng.message.PushAgent

internal suspend fun LoginRegisterViewModel.submitSmsLogin(
    start: () -> Unit,
    mobile: String,
    code: String,
    bindMode: Boolean?,
    success: (Int) -> Unit,
    fail: (String) -> Unit,
) {
    try {
        start()
        UserActionLogger.log("[USER-OAUTH] 短信登录开始", "mobile=$mobile")
        val resp = oauthApi.smsLogin(
            SmsLoginRequest(code, mobile, null, null, null, null, bindMode)
        )
        if (resp.code == 0) {
            val oauth = resp.data!!
            UserCache.saveOauthInfo(oauth)
            UserActionLogger.log("[USER-OAUTH] 短信登录成功", "userId=${oauth.userId}")
            loadSystemCache()

            // Runs only after the login result is cached and loadSystemCache returns, so a
            // non-zero code here fails the login although the OAuth info is already saved.
            val cResp = targetApi.count()
            if (cResp.code == 0) {
                val count = cResp.data!!.toInt()
                UserCache.saveGoalCount(count)
                // 登录后设置友盟推送别名
                val applicationContext = context.applicationContext
                val pushAgent = PushAgent.getInstance(applicationContext)
                pushAgent.setAlias(
                    oauth.userId.toString(),
                    "vip_pay"
                ) { isSuccess, _ ->
                    if (isSuccess) {
                        calculateAndSaveAlias(applicationContext, oauth.userId)
                    }
                }
                // Success does not wait on or depend on the alias outcome.
                success(count)
            } else {
                fail(cResp.msg ?: "获取目标数量失败")
            }
        } else {
            UserActionLogger.log("[USER-OAUTH] 短信登录失败", "msg=${resp.msg}")
            fail(resp.msg ?: "短信登录失败")
        }
    } catch (e: Exception) {
        UserActionLogger.log("[USER-OAUTH] 短信登录异常", "error=${e.message}")
        fail(e.message ?: "请求失败，请稍后重试")
    }
}
