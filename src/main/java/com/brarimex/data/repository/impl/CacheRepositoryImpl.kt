/*
 * Keeps the shared system cache (agent ids, bearer tokens, area tree) and the per-user cache in
 * step with the remote services. ensureSystemCacheLoaded fetches only the system pieces that are
 * blank, while refreshSystemCache clears them first and then runs both loaders in turn.
 * refreshAllCache first tries to renew the OAuth token, then runs the system and user refreshes
 * side by side. A remote reply is written to a cache only when its code is 0 and its data is
 * present, so a rejected reply leaves that entry as it was before the call.
 */
package com.brarimex.data.repository.impl

import android.util.Log

import com.brarimex.data.cache.SystemCache
import com.brarimex.data.cache.UserCache
import com.brarimex.data.network.api.ArchivesApi
import com.brarimex.data.network.api.AreaApi
import com.brarimex.data.network.api.CoachApi
import com.brarimex.data.network.api.OAuthApi
import com.brarimex.data.network.api.TargetApi
import com.brarimex.data.network.log.UserActionLogger
import com.brarimex.data.repository.CacheRepository
import com.brarimex.data.util.DataUtils

import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope
import java.io.IOException
import kotlin.coroutines.cancellation.CancellationException

/**
 * Fills SystemCache and UserCache from the remote APIs. Failures are logged and swallowed rather
 * than thrown (ensureTokenValid rethrows a cancellation), so callers must check the caches to know
 * whether loading worked.
 */
class CacheRepositoryImpl(
    private val coachApi: CoachApi,
    private val areaApi: AreaApi,
    private val oAuthApi: OAuthApi,
    private val archivesApi: ArchivesApi,
    private val targetApi: TargetApi
) : CacheRepository {

    companion object {
        private const val TAG = "CacheRepositoryImpl"
    }

    override suspend fun ensureSystemCacheLoaded() {
        Log.d(TAG, "ensureSystemCacheLoaded(), 检查系统缓存")
        UserActionLogger.log("[CONF] 检查系统缓存")
        
        // The cache counts as loaded when both tokens are non-empty and area is non-null; agent
        // ids are not checked.
        val agentToken = SystemCache.getAgentToken()
        val taskAgentToken = SystemCache.getTaskAgentToken()
        val area = SystemCache.getArea()
        
        if (agentToken.isNotEmpty() && taskAgentToken.isNotEmpty() && area != null) {
            Log.d(TAG, "ensureSystemCacheLoaded(), 缓存已存在，跳过加载")
            UserActionLogger.log("[CONF] 系统缓存已存在")
            return
        }
        
        // Both tokens come from one loadAgentConfig call, so missing either one reloads the chat
        // and task agents together. If the server returns no taskAgentId, the task token stays
        // empty and every later call repeats this load.
        if (agentToken.isEmpty() || taskAgentToken.isEmpty()) {
            Log.d(TAG, "ensureSystemCacheLoaded(), AgentToken 或 TaskAgentToken 缺失，开始加载")
            UserActionLogger.log("[CONF] AgentToken或TaskAgentToken缺失，开始加载")
            loadAgentConfig()
        }
        
        if (area == null) {
            Log.d(TAG, "ensureSystemCacheLoaded(), Area 缺失，开始加载")
            UserActionLogger.log("[CONF] Area缺失，开始加载")
            loadArea()
        }
        
        // This is logged even when a loader failed, since both loaders catch their own errors.
        Log.d(TAG, "ensureSystemCacheLoaded(), 缓存加载完成")
        UserActionLogger.log("[CONF] 系统缓存加载完成")
    }

    /**
     * Returns true only when the user is logged in and the token is either unexpired or was
     * renewed here. Every other path returns false, except a cancellation, which is rethrown.
     */
    override suspend fun ensureTokenValid(): Boolean {
        if (!DataUtils.isLoggedIn()) {
            Log.d(TAG, "ensureTokenValid(), 用户未登录，跳过检查")
            return false
        }
        
        if (!DataUtils.isTokenExpired()) {
            Log.d(TAG, "ensureTokenValid(), Token 有效，无需刷新")
            return true
        }
        
        Log.d(TAG, "ensureTokenValid(), Token 已过期，开始刷新")
        UserActionLogger.log("[USER-OAUTH] Token已过期，开始刷新")
        
        return try {
            // A missing local OAuth record and an empty refresh token both return false without
            // clearing any stored data.
            val refreshToken = DataUtils.localOauth()?.refreshToken
            if (refreshToken.isNullOrEmpty()) {
                Log.w(TAG, "ensureTokenValid(), refreshToken 为空，无法刷新")
                UserActionLogger.log("[USER-OAUTH] Token刷新失败", "refreshToken为空")
                return false
            }
            
            val result = oAuthApi.refreshToken(refreshToken)
            // Code 0 with null data counts as rejected and falls into the branch that clears
            // OAuth.
            if (result.code == 0 && result.data != null) {
                DataUtils.saveOAuth(result.data!!)
                Log.d(TAG, "ensureTokenValid(), Token 刷新成功")
                UserActionLogger.log("[USER-OAUTH] Token刷新成功")
                true
            } else {
                Log.w(TAG, "ensureTokenValid(), Token 刷新失败: ${result.msg}")
                UserActionLogger.log("[USER-OAUTH] Token刷新失败", "msg=${result.msg}")
                // A rejected refresh drops the stored OAuth data. A thrown error does the same
                // below, except a network failure or a cancellation, which keep the session.
                DataUtils.clearOAuth()
                false
            }
        } catch (e: IOException) {
            Log.e(TAG, "ensureTokenValid(), Token 刷新异常: ${e.message}", e)
            false
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            Log.e(TAG, "ensureTokenValid(), Token 刷新异常: ${e.message}", e)
            UserActionLogger.log("[USER-OAUTH] Token刷新异常", "error=${e.message}")
            DataUtils.clearOAuth()
            false
        }
    }

    override suspend fun refreshAllCache() {
        Log.d(TAG, "refreshAllCache(), 开始刷新所有缓存")
        UserActionLogger.log("[CONF] 开始刷新所有缓存")
        
        // Runs before either refresh starts, and its result is ignored. Both refreshes go ahead
        // even when renewal failed or the user is logged out.
        ensureTokenValid()
        
        // System and user caches are refreshed in parallel
        coroutineScope {
            // Each child catches its own exceptions, so one failing does not cancel the other or
            // the scope. The user refresh reads the agent id while this child may be clearing or
            // rewriting it, so the id it sees depends on timing.
            val systemDeferred = async {
                try {
                    Log.d(TAG, "refreshAllCache(), 刷新系统缓存")
                    refreshSystemCache()
                    Log.d(TAG, "refreshAllCache(), 系统缓存刷新完成")
                } catch (e: Exception) {
                    Log.e(TAG, "refreshAllCache(), 系统缓存刷新失败: ${e.message}", e)
                    UserActionLogger.log("[CONF] 系统缓存刷新失败", "error=${e.message}")
                }
            }
            
            val userDeferred = async {
                try {
                    // Login is checked inside the task, after the token step. A logged-out user
                    // skips the user refresh entirely.
                    if (DataUtils.isLoggedIn()) {
                        Log.d(TAG, "refreshAllCache(), 刷新用户缓存")
                        refreshUserCache()
                        Log.d(TAG, "refreshAllCache(), 用户缓存刷新完成")
                    } else {
                        Log.d(TAG, "refreshAllCache(), 用户未登录，跳过用户缓存刷新")
                    }
                } catch (e: Exception) {
                    Log.e(TAG, "refreshAllCache(), 用户缓存刷新失败: ${e.message}", e)
                    UserActionLogger.log("[CONF] 用户缓存刷新失败", "error=${e.message}")
                }
            }
            
            // Awaiting both makes the function return only after both refreshes have finished.
            systemDeferred.await()
            userDeferred.await()
        }
        
        Log.d(TAG, "refreshAllCache(), 所有缓存刷新完成")
        UserActionLogger.log("[CONF] 所有缓存刷新完成")
    }

    override suspend fun refreshSystemCache() {
        Log.d(TAG, "refreshSystemCache(), 开始刷新系统缓存")
        // Clearing first means that, during the reload or after a failed load, the system cache is
        // blank rather than stale. The next ensureSystemCacheLoaded call then fetches the blank
        // parts again.
        clearSystemCache()
        loadAgentConfig()
        loadArea()
        Log.d(TAG, "refreshSystemCache(), 系统缓存刷新完成")
    }

    override suspend fun refreshUserCache() {
        Log.d(TAG, "refreshUserCache(), 开始刷新用户缓存")
        UserActionLogger.log("[CONF] 开始刷新用户缓存")
        
        // The four fetches run in order under one try. An exception stops all later fetches, while
        // a rejected reply skips only its own item.
        try {
            val userResult = coachApi.user()
            if (userResult.code == 0 && userResult.data != null) {
                UserCache.saveUserInfo(userResult.data!!)
                Log.d(TAG, "refreshUserCache(), 用户信息已刷新")
                UserActionLogger.log("[CONF] 用户信息已刷新", "nickname=${userResult.data!!.nickname}")
            }
            
            val archivesResult = archivesApi.self()
            if (archivesResult.code == 0 && archivesResult.data != null) {
                UserCache.saveArchivesInfo(archivesResult.data!!)
                Log.d(TAG, "refreshUserCache(), 档案信息已刷新")
                UserActionLogger.log("[CONF] 档案信息已刷新", "archivesName=${archivesResult.data!!.archivesName}")
            }
            
            val countResult = targetApi.count()
            if (countResult.code == 0 && countResult.data != null) {
                UserCache.saveGoalCount(countResult.data!!.toInt())
                Log.d(TAG, "refreshUserCache(), 目标数量已刷新: ${countResult.data}")
                UserActionLogger.log("[CONF] 目标数量已刷新", "count=${countResult.data}")
            }
            
            // The avatar lookup needs the chat agent id from SystemCache; when that id is empty,
            // the stored avatar is left unchanged.
            val agentId = SystemCache.getAgentId()
            if (agentId.isNotEmpty()) {
                val configResult = coachApi.getAgentUserConfig(agentId)
                // Only a non-null avatar is saved; a config without one keeps the old avatar.
                if (configResult.code == 0 && configResult.data?.avatar != null) {
                    UserCache.saveAgentAvatar(configResult.data!!.avatar!!)
                    Log.d(TAG, "refreshUserCache(), AI头像已刷新")
                    UserActionLogger.log("[CONF] AI头像已刷新")
                }
            }
            
            Log.d(TAG, "refreshUserCache(), 用户缓存刷新完成")
            UserActionLogger.log("[CONF] 用户缓存刷新完成")
        } catch (e: Exception) {
            Log.e(TAG, "refreshUserCache(), 刷新失败: ${e.message}", e)
            UserActionLogger.log("[CONF] 用户缓存刷新失败", "error=${e.message}")
        }
    }

    /**
     * Non-suspending and makes no network call. Values are reset to blank, zero or false rather
     * than removed, and the four guide flags are reset along with the account data.
     */
    override fun clearUserCache() {
        Log.d(TAG, "clearUserCache(), 清除用户缓存")
        UserActionLogger.log("[USER-OAUTH] 清除用户缓存")
        UserCache.setLogin(false)
        UserCache.clearOauthInfo()
        UserCache.clearUserInfo()
        UserCache.clearArchivesInfo()
        UserCache.saveAgentAvatar("")
        UserCache.saveGoalCount(0)
        UserCache.clearLastViewedGoalId()
        UserCache.saveSuggestionTime(0)
        UserCache.clearTaskSuggestionTime()
        Log.d(TAG, "clearGuideCache(), 清除所有引导缓存")
        UserCache.saveGuideAddTarget(false)
        UserCache.saveGuideActionSwipe(false)
        UserCache.saveGuideHomeSubtask(false)
        UserCache.saveGuideTargetCurve(false)
    }

    override fun clearSystemCache() {
        Log.d(TAG, "clearSystemCache(), 清除系统缓存")
        // Empty strings and a cleared area are exactly what ensureSystemCacheLoaded treats as
        // missing, so its next run reloads everything.
        SystemCache.saveAgentId("")
        SystemCache.saveAgentToken("")
        SystemCache.saveTaskAgentId("")
        SystemCache.saveTaskAgentToken("")
        SystemCache.clearArea()
    }

    /**
     * 加载智能体配置及认证信息
     */
    private suspend fun loadAgentConfig() {
        // Calls go in order: config gives the chat agent id, and info on that id gives its app
        // key. The chat id is saved before its token is fetched, so a rejected info reply leaves
        // an id with no token.
        try {
            // 1. 获取对话智能体 ID
            val configResult = coachApi.config()
            if (configResult.code == 0 && configResult.data != null) {
                val config = configResult.data!!
                // 保存 agentId
                SystemCache.saveAgentId(config.chatAgentId)
                Log.d(TAG, "loadAgentConfig(), chatAgentId=${config.chatAgentId}")

                // 2. 根据 agentId 获取证书
                val infoResult = coachApi.info(config.chatAgentId)
                if (infoResult.code == 0 && infoResult.data != null) {
                    // 构建完整 Token: Bearer agentAppKey
                    SystemCache.saveAgentToken("Bearer ${infoResult.data!!.agentAppKey}")
                    Log.d(TAG, "loadAgentConfig(), agentToken 已保存")
                }

                // 3. 任务智能体
                val taskAgentId = config.taskAgentId
                // A null or empty task id skips the task agent. Its id and token are then not
                // rewritten and keep their earlier values, which are blank after clearSystemCache.
                if (!taskAgentId.isNullOrEmpty()) {
                    SystemCache.saveTaskAgentId(taskAgentId)
                    Log.d(TAG, "loadAgentConfig(), taskAgentId=$taskAgentId")
                    val taskInfoResult = coachApi.info(taskAgentId)
                    if (taskInfoResult.code == 0 && taskInfoResult.data != null) {
                        SystemCache.saveTaskAgentToken("Bearer ${taskInfoResult.data!!.agentAppKey}")
                        Log.d(TAG, "loadAgentConfig(), taskAgentToken 已保存")
                    }
                }
            }
        } catch (e: Exception) {
            // Any exception stops the remaining steps. The error goes only to logcat, not to
            // UserActionLogger.
            Log.e(TAG, "loadAgentConfig(), 加载失败: ${e.message}")
        }
    }

    /**
     * 加载地区数据字典
     */
    private suspend fun loadArea() {
        try {
            // One call fetches the whole area tree. A rejected reply or an error leaves area
            // unchanged (null after clearSystemCache), so the next ensureSystemCacheLoaded call
            // tries again.
            val result = areaApi.tree()
            if (result.code == 0 && result.data != null) {
                SystemCache.saveArea(result.data!!)
                Log.d(TAG, "loadArea(), 地区数据已保存")
            }
        } catch (e: Exception) {
            Log.e(TAG, "loadArea(), 加载失败: ${e.message}")
        }
    }
}
