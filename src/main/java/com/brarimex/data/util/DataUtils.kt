/*
 * Gathers app-level data actions behind one object: login state and OAuth tokens in UserCache,
 * device settings in DeviceCache, agent credentials in SystemCache, and the chat DAO in the Room
 * database. init must run first, because the lazy database reads localContext on first use.
 * saveOAuth stores the token and then links the Clarity session to the user ID, logging each
 * outcome. isTokenExpired reads the same stored token back to decide whether it is still usable.
 */
package com.brarimex.data.util

import android.content.Context
import android.util.Log
import com.brarimex.data.cache.DeviceCache
import com.brarimex.data.cache.SystemCache
import com.brarimex.data.cache.UserCache
import com.brarimex.data.ext.localContext
import com.brarimex.data.network.log.UserActionLogger
import com.brarimex.data.network.response.model.OAuth
import com.brarimex.data.room.database.DatabaseProvider
import com.microsoft.clarity.Clarity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

object DataUtils {

    /**
     * Built on first access from localContext, so it depends on init having set that context
     * beforehand.
     */
    private val database by lazy { DatabaseProvider.getDatabase(localContext) }

    /**
     * Work launched here runs on the IO dispatcher and is not bound to any caller's lifecycle.
     */
    private val scope by lazy { CoroutineScope(Dispatchers.IO) }

    /**
     * The chat delete is launched on scope, so it may still be running when this method returns.
     */
    fun clearData() {
        UserCache.clear()
        val userCache = DeviceCache

        // Once the user cache is wiped, the device is marked as privacy-agreed and not a first
        // install, so these flags are not reset along with the user data.
        userCache.setAgreePrivacy(true)
        userCache.setFirstInstall(false)
        // 清除 AI 聊天建议记录
        scope.launch { database.chatDao().delete() }
    }

    fun clearOAuth() {
        Log.d("DataUtils", "clearOAuth(), 清除 OAuth 信息")
        UserCache.clearOauthInfo()
    }

    fun isLoggedIn(): Boolean = UserCache.isLogin()

    fun localOauth() : OAuth? = UserCache.getOauthInfo()

    fun saveGoalCount(count : Int) {
        UserCache.saveGoalCount(count)
    }

    /**
     * 保存 OAuth 信息并设置 Clarity 用户识别
     */
    fun saveOAuth(auth: OAuth) {
        Log.d("DataUtils", "===== 开始保存 OAuth 信息 =====")
        Log.d("DataUtils", "用户ID: ${auth.userId}")
        // Only a mask is written here; the access token itself never reaches the log.
        Log.d("DataUtils", "访问Token: ***")
        Log.d("DataUtils", "过期时间: ${auth.expiresTime}")

        // 保存 OAuth 信息
        UserCache.saveOauthInfo(auth)
        Log.d("DataUtils", "OAuth 信息已保存到 UserCache")

        // 设置 Clarity 用户识别
        Log.d("DataUtils", "开始设置 Clarity 用户识别...")

        // OAuth is already saved above, so a failure in this block only affects the Clarity link
        // and leaves the stored token in place.
        try {
            val clarityUserId = auth.userId.toString()
            Log.d("DataUtils", "Clarity Custom User ID: $clarityUserId")

            // 设置用户识别到 Clarity（用于关联用户数据）
            val startTime = System.currentTimeMillis()
            val clarityResult = Clarity.setCustomUserId(clarityUserId)
            val endTime = System.currentTimeMillis()

            Log.d("DataUtils", "Clarity.setCustomUserId() 返回: $clarityResult")
            Log.d("DataUtils", "用户识别耗时: ${endTime - startTime}ms")

            // A false result does not throw and takes the warning branch, while an exception goes
            // to the outer catch.
            if (clarityResult) {
                Log.d("DataUtils", "✅ Clarity 用户识别设置成功 - 用户数据将关联到此ID")
                Log.d("DataUtils", "===== OAuth 保存和用户识别完成 =====")

                // 记录用户登录成功日志
                UserActionLogger.log(
                    action = "用户登录成功",
                    details = "userId=$clarityUserId, clarity_set=true,耗时=${endTime - startTime}ms"
                )

                // 验证 Clarity 会话状态
                try {
                    // Reads the session ID only to log whether a Clarity session exists yet. A
                    // failure here is logged as a warning and does not reach the outer catch.
                    val clarityUrl = Clarity.getCurrentSessionId()
                    Log.d("DataUtils", "当前 Clarity 会话 ID: ${clarityUrl ?: "暂无"}")
                    if (clarityUrl != null) {
                        Log.d("DataUtils", "🎯 Clarity 会话确认成功 - 用户数据正在收集")
                    } else {
                        Log.w("DataUtils", "⚠️ Clarity 会话 ID 为空 - 可能需要等待会话启动")
                    }
                } catch (e: Exception) {
                    Log.w("DataUtils", "Clarity 会话验证失败: ${e.message}")
                }
            } else {
                Log.w("DataUtils", "⚠️ Clarity 用户识别返回 false - 用户数据可能无法正确关联")
                Log.d("DataUtils", "===== OAuth 保存完成，但Clarity识别有警告 =====")

                // 记录用户登录成功但Clarity识别失败的日志
                UserActionLogger.log(
                    action = "用户登录成功，Clarity识别警告",
                    details = "userId=$clarityUserId, clarity_set=false,耗时=${endTime - startTime}ms"
                )
            }
        } catch (exception: Exception) {
            Log.e("DataUtils", "❌ Clarity.setCustomUserId() 失败", exception)
            Log.e("DataUtils", "错误类型: ${exception.javaClass.simpleName}")
            Log.e("DataUtils", "错误信息: ${exception.message}")
            Log.e("DataUtils", "错误堆栈: ${exception.stackTraceToString()}")
            Log.e("DataUtils", "===== 用户识别部分失败，但OAuth保存成功 =====")

            // 记录OAuth保存成功但用户识别失败的日志
            UserActionLogger.log(
                action = "用户登录成功，但Clarity用户识别失败",
                details = "userId=${auth.userId}, error=${exception.message}"
            )
        }
    }

    fun saveAgentKey(key: String) {
        // Stores the key with a Bearer prefix, so "abc" is saved as "Bearer abc". Callers pass the
        // bare key.
        SystemCache.saveAgentToken("Bearer $key")
    }
    
    fun saveAgentId(id: String) {
        SystemCache.saveAgentId(id)
    }

    fun setDarkMode(value: Int) {
        DeviceCache.setDarkMode(value)
    }

    fun getDarkMode(): Int {
        return DeviceCache.getDarkMode()
    }

    fun deviceId(): String = DeviceCache.getDeviceId()

    fun setLanguage(value: String) {
        DeviceCache.setLanguage(value)
    }

    fun getLanguage(): String = DeviceCache.getLanguage()

    fun init(context: Context) {
        localContext = context
        Log.d("DataUtils", "init(), context initialized")
    }

    /**
     * 检查 OAuth token 是否过期
     * @return true 表示 token 已过期或不存在，false 表示 token 有效
     */
    fun isTokenExpired(): Boolean {
        // A missing OAuth record counts as expired, and so does an expiry time of zero or less.
        val oauth = localOauth()
        if (oauth == null) {
            return true
        }
        
        val expiresTime = oauth.expiresTime
        if (expiresTime <= 0) {
            return true
        }
        
        // 提前2分钟判断为过期
        val bufferTime = 2 * 60 * 1000L // 2分钟
        val currentTime = System.currentTimeMillis()
        // Expiry is compared as epoch millis with a two-minute margin. With expiresTime
        // 1_700_000_120_000, the token counts as expired from 1_700_000_000_000 onward.
        val isExpired = currentTime >= (expiresTime - bufferTime)
        
        Log.d("DataUtils", "isTokenExpired(), expiresTime=$expiresTime, now=$currentTime, isExpired=$isExpired")
        return isExpired
    }
}
