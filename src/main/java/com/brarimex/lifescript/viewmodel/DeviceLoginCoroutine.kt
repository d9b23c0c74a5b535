/*
 * Logs in with the device id and stores the returned auth data and login flags. It then loads the
 * system and user caches and fetches the goal count before reporting success. The steps run in
 * sequence. A non-zero code or missing data passes that code and message to fail. Thrown errors
 * other than cancellation become code -1.
 */
package com.brarimex.lifescript.viewmodel

import com.brarimex.data.cache.UserCache
import com.brarimex.data.ext.deviceId
import com.brarimex.data.network.log.UserActionLogger
import com.brarimex.data.network.request.DeviceRequest
import com.umeng.message.PushAgent
import kotlin.coroutines.cancellation.CancellationException

/**
 * 设备登录
 */
suspend fun StartLoginViewModel.deviceLogin(
    start: () -> Any,
    success: (Int) -> Unit,
    fail: (code: Int, msg: String?) -> Unit
) {
    try {
        start()
        UserActionLogger.log("[设备登录] 开始设备登录")
        val deviceId = context.deviceId()
        val response = oAuthApi.deviceLogin(
            request = DeviceRequest(deviceId)
        )
        if (response.code == 0 && response.data != null) {
            val data = response.data!!
            // 保存认证信息
            UserCache.saveOauthInfo(data)
            // 设置已登录状态
            UserCache.setLogin(true)
            UserCache.setUserLogout(false)
            UserActionLogger.log("[设备登录] 登录成功", "deviceId=$deviceId")
            
            // 确保系统缓存已加载
            UserActionLogger.log("[设备登录] 开始加载系统缓存")
            cacheRepository.ensureSystemCacheLoaded()
            UserActionLogger.log("[设备登录] 系统缓存加载完成")
            
            // 预加载用户配置到缓存
            UserActionLogger.log("[设备登录] 开始加载用户缓存")
            cacheRepository.refreshUserCache()
            UserActionLogger.log("[设备登录] 用户缓存加载完成")
            
            // 获取目标数量
            val goalCountResponse = targetApi.count()
            // Login state is already saved at this point. A failed count still leaves the user
            // marked as logged in while fail is reported.
            if (goalCountResponse.code == 0 && goalCountResponse.data != null) {
                val goalCount = goalCountResponse.data!!
                // 保存目标数量到UserCache
                UserCache.saveGoalCount(goalCount)
                UserActionLogger.log("[设备登录] 获取目标数量成功", "count=$goalCount")
                // 设置推送Alias
                val userId = data.userId
                val applicationContext = context.applicationContext
                PushAgent.getInstance(applicationContext)
                    .setAlias(userId.toString(), "vip_pay") { _, _ -> }
                success(goalCount)
            } else {
                UserActionLogger.log("[设备登录] 获取目标数量失败", "msg=${goalCountResponse.msg}")
                fail(goalCountResponse.code, goalCountResponse.msg)
            }
        } else {
            UserActionLogger.log("[设备登录] 登录失败", "code=${response.code}, msg=${response.msg}")
            fail(response.code, response.msg)
        }
    } catch (e: CancellationException) {
        throw e
    } catch (e: Exception) {
        UserActionLogger.log("[设备登录] 登录异常", "error=${e.message}")
        // If the exception has no message, its string form is used instead.
        fail(-1, e.message ?: "设备登录异常: $e")
    }
}
