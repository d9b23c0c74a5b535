/*
 * Follows the same flow as the plain SMS login, but it goes through smsLoginWithToken, takes code
 * before mobile and writes no action log. A zero response code caches the OAuth data, loads system
 * cache, fetches and caches the goal count, sets a push alias and then reports the count. Any
 * non-zero code or exception goes to fail with the server message or a fallback.
 */
package com.brarimex.lifescript.viewmodel

import com.brarimex.data.cache.UserCache
import com.brarimex.data.network.request.SmsLoginRequest
import com.umeng.message.PushAgent

internal suspend fun LoginRegisterViewModel.submitSmsLoginWithToken(
    start: () -> Unit,
    code: String,
    mobile: String,
    bindMode: Boolean?,
    success: (Int) -> Unit,
    fail: (String) -> Unit,
) {
    try {
        start()
        val resp = oauthApi.smsLoginWithToken(
            SmsLoginRequest(code, mobile, null, null, null, null, bindMode)
        )
        if (resp.code == 0) {
            val oauth = resp.data!!
            UserCache.saveOauthInfo(oauth)
            loadSystemCache()

            val cResp = targetApi.count()
            if (cResp.code == 0) {
                val count = cResp.data!!.toInt()
                UserCache.saveGoalCount(count)
                // 登录后设置友盟推送别名
                val applicationContext = context.applicationContext
                // The alias uses the user id read again from resp.data, the same object cached as
                // oauth above.
                val userId = resp.data!!.userId
                val pushAgent = PushAgent.getInstance(applicationContext)
                pushAgent.setAlias(
                    userId.toString(),
                    "vip_pay"
                ) { isSuccess, _ ->
                    if (isSuccess) {
                        calculateAndSaveAlias(applicationContext, userId)
                    }
                }
                success(count)
            } else {
                fail(cResp.msg ?: "获取目标数量失败")
            }
        } else {
            fail(resp.msg ?: "短信登录失败")
        }
    } catch (e: Exception) {
        fail(e.message ?: "请求失败，请稍后重试")
    }
}
