/*
 * Exchanges a WeChat authorization code for OAuth data, sending the current user id if there is
 * one. On success it stores the login flags in UserCache, refreshes the user cache and registers a
 * push alias, then calls success. Each outcome is written to UserActionLogger. A non-zero code or
 * missing data goes to fail with the server code, and any exception goes to fail with -1.
 */
package com.brarimex.lifescript.viewmodel

import com.brarimex.data.cache.UserCache
import com.brarimex.data.network.log.UserActionLogger
import com.brarimex.data.network.request.WechatAppLoginRequest
import com.brarimex.data.network.response.model.OAuth
import com.brarimex.lifescript.app.PushAliasCallback
import com.umeng.message.PushAgent

internal class WechatLoginAction(
    private val start: () -> Any,
    private val currentUserId: Int?,
    private val model: StartLoginViewModel,
    private val code: String,
    private val success: (OAuth) -> Unit,
    private val fail: (Int, String) -> Unit
) {
    suspend fun run() {
        try {
            // The value returned by start is ignored.
            start()
            UserActionLogger.log("[微信登录] 开始微信登录", "currentUserId=$currentUserId")
            val request = WechatAppLoginRequest(code, currentUserId)
            val response = model.oAuthApi.wechatAppLogin(request)
            val oauth = response.data
            if (response.code == 0 && oauth != null) {
                UserCache.saveOauthInfo(oauth)
                UserCache.setLogin(true)
                UserCache.setUserLogout(false)
                UserActionLogger.log(
                    "[微信登录] 登录成功",
                    "userId=${oauth.userId}, hasGoal=${oauth.hasGoal}"
                )

                // A failed cache refresh is only logged, and the login still counts as successful.
                val cacheResult = runCatching {
                    model.cacheRepository.refreshUserCache()
                }
                if (cacheResult.isFailure) {
                    UserActionLogger.log(
                        "[微信登录] 加载用户缓存失败",
                        "error=${cacheResult.exceptionOrNull()?.message}"
                    )
                }

                // Register the user id as push alias
                val context = model.context.applicationContext
                val userId = oauth.userId
                // The alias is the user id as text, with the alias type vip_pay. Its result goes
                // to PushAliasCallback and is not awaited before success is called.
                PushAgent.getInstance(context).setAlias(
                    userId.toString(),
                    "vip_pay",
                    PushAliasCallback(context, userId, 0)
                )
                success(oauth)
            } else {
                UserActionLogger.log(
                    "[微信登录] 登录失败",
                    "code=${response.code}, msg=${response.msg}"
                )
                fail(response.code, response.msg ?: "微信登录失败")
            }
        } catch (e: Exception) {
            UserActionLogger.log("[微信登录] 登录异常", "error=${e.message}")
            fail(-1, e.message ?: "微信登录异常")
        }
    }
}
