/*
 * Supports app launch: it reads first-install, login and logout flags from the device and user
 * caches, reports device info once an OAID is known, and preloads the system cache after checking
 * the token.
 */
package com.brarimex.lifescript.viewmodel

import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.brarimex.data.cache.DeviceCache
import com.brarimex.data.cache.UserCache
import com.brarimex.data.network.api.TargetApi
import com.brarimex.data.network.log.UserActionLogger
import com.brarimex.data.network.repository.UserRecordingRepository
import com.brarimex.data.repository.CacheRepository
import kotlinx.coroutines.launch

class LauncherViewModel(
    val context: Context,
    internal val cacheRepository: CacheRepository,
    internal val targetApi: TargetApi,
    val userRecordingRepository: UserRecordingRepository,
) : ViewModel() {

    companion object

    fun isFirstInstall(): Boolean = DeviceCache.isFirstInstall()

    fun isLoggedIn(): Boolean = UserCache.isLogin()

    fun isUserLogout(): Boolean = UserCache.isUserLogout()

    /** 取 OAID 后上报设备信息 */
    fun reportDeviceInfoToBackend() = DeviceInfoReportLambda(this).invoke()

    /**
     * The report runs in viewModelScope, so it is dropped if the ViewModel is cleared before it
     * finishes.
     */
    fun onGetOaid(oaid: String) {
        viewModelScope.launch { reportDeviceInfo(oaid) }
    }

    /**
     * 预加载系统缓存
     */
    suspend fun preloadSystemCache() {
        try {
            UserActionLogger.log("[CONF] 开始加载系统缓存")
            // The token is ensured before the system cache loads; an exception from either step is
            // logged with its message and swallowed, so the caller carries on.
            cacheRepository.ensureTokenValid()
            cacheRepository.ensureSystemCacheLoaded()
            UserActionLogger.log("[CONF] 系统缓存加载完成")
        } catch (e: Exception) {
            UserActionLogger.log("[CONF] 系统缓存加载失败", "error=${e.message}")
        }
    }

}
