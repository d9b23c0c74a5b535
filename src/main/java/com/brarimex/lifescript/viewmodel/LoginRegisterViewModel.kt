package com.brarimex.lifescript.viewmodel

import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.brarimex.data.cache.DeviceCache
import com.brarimex.data.network.api.AppApi
import com.brarimex.data.network.api.CoachApi
import com.brarimex.data.network.api.OAuthApi
import com.brarimex.data.network.api.TargetApi
import com.brarimex.data.network.api.UserApi
import com.brarimex.data.network.log.UserActionLogger
import com.brarimex.data.repository.CacheRepository
import kotlinx.coroutines.launch

/**
 * Drives the SMS login flow. Network work runs in viewModelScope, so it is cancelled when the
 * ViewModel is cleared, and callbacks are not invoked after that.
 */
class LoginRegisterViewModel(
    internal val context: Context,
    internal val appApi: AppApi,
    internal val userApi: UserApi,
    internal val oauthApi: OAuthApi,
    internal val coachApi: CoachApi,
    internal val targetApi: TargetApi,
    internal val cacheRepository: CacheRepository,
) : ViewModel() {

    /**
     * 是否已同意隐私协议（登录页勾选框的初始状态）
     */
    var isAgreePrivacy: Boolean
        get() = DeviceCache.isAgreePrivacy()
        set(value) = DeviceCache.setAgreePrivacy(value)

    /**
     * 推送别名设置成功后记录
     */
    internal fun calculateAndSaveAlias(context: Context, userId: Int) {
        UserActionLogger.log("[推送] 别名设置成功", "userId=$userId, type=vip_pay")
    }

    /**
     * Any exception is caught and logged, not rethrown, so callers cannot tell a failed load from
     * a successful one.
     */
    suspend fun loadSystemCache() {
        try {
            UserActionLogger.log("[USER-OAUTH] 开始加载系统缓存")
            cacheRepository.ensureSystemCacheLoaded()
            UserActionLogger.log("[USER-OAUTH] 系统缓存加载完成")
            // Runs only after the system cache loads without throwing. A failure there skips the
            // user cache refresh.
            cacheRepository.refreshUserCache()
        } catch (e: Exception) {
            UserActionLogger.log("[USER-OAUTH] 系统缓存加载失败", "error=${e.message}")
        }
    }

    fun loginByMobile(
        mobile: String,
        deviceType: Int,
        isDebug: Boolean?,
        start: () -> Any?,
        success: () -> Any?,
        fail: (String) -> Unit,
    ) {
        viewModelScope.launch {
            // start() runs inside the coroutine before the request, so the helper's own start is
            // left empty to avoid a second start signal.
            start()
            val tag = "[USER-SMS]"
            UserActionLogger.log("$tag 请求短信验证码", "mobile=$mobile")
            // deviceType is the SMS scene (1 login); isDebug goes out as bindMode.
            SendSmsCode(
                viewModel = this@LoginRegisterViewModel,
                mobile = mobile,
                type = deviceType,
                bindMode = isDebug,
                start = {},
                success = {
                    UserActionLogger.log("$tag 短信验证码请求成功")
                    success()
                },
                fail = {
                    UserActionLogger.log(
                        "$tag 短信验证码请求失败",
                        "mobile=$mobile, msg=$it",
                    )
                    fail(it)
                },
            )()
        }
    }

    fun loginByCode(
        mobile: String,
        code: String,
        isDebug: Boolean?,
        start: () -> Any?,
        success: (goalCount: Int) -> Unit,
        fail: (msg: String) -> Unit,
    ) {
        viewModelScope.launch {
            start()
            val tag = "[USER-SMS]"
            UserActionLogger.log("$tag 提交短信登录", "mobile=$mobile")
            // On success the caller gets the goal count; on failure the message.
            submitSmsLogin(
                mobile = mobile,
                code = code,
                bindMode = isDebug,
                start = {},
                success = { count ->
                    UserActionLogger.log("$tag 短信登录成功")
                    success(count)
                },
                fail = {
                    UserActionLogger.log(
                        "$tag 短信登录失败",
                        "mobile=$mobile, msg=$it",
                    )
                    fail(it)
                },
            )
        }
    }
}
