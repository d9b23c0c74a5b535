/*
 * Refreshes the user cache through the launcher model's repository only when a user is logged in,
 * logging start and finish; failures are logged, not rethrown.
 */
package com.brarimex.lifescript.viewmodel

import com.brarimex.data.cache.UserCache
import com.brarimex.data.network.log.UserActionLogger

suspend fun LoadUserCacheLambda(model: LauncherViewModel) {
    try {
        if (!UserCache.isLogin()) {
            return
        }
        UserActionLogger.log("[CONF] 开始加载用户缓存")
        model.cacheRepository.refreshUserCache()
        UserActionLogger.log("[CONF] 用户缓存加载完成")
    } catch (e: Exception) {
        UserActionLogger.log(
            "[CONF] 用户缓存加载失败",
            "error=" + e.message
        )
    }
}
