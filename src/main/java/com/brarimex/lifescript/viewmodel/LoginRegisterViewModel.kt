package com.brarimex.lifescript.viewmodel

import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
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
    private val context: Context,
    private val appApi: AppApi,
    private val userApi: UserApi,
    private val oauthApi: OAuthApi,
    private val coachApi: CoachApi,
    private val targetApi: TargetApi,
    private val cacheRepository: CacheRepository,
) : ViewModel() {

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
        start: () -> Unit,
        success: () -> Unit,
        fail: (SmsCodeResponse?) -> Unit,
    ) {
        viewModelScope.launch {
            // start() runs inside the coroutine before the request, so the helper's own onStart is
            // left empty to avoid a second start signal.
            start()
            val tag = "[USER-SMS]"
            UserActionLogger.log("$tag 请求短信验证码", "mobile=$mobile")
            // No device token is sent when requesting the code. fail() may receive null when there
            // is no response body.
            SMSDirectHelper.request(
                appApi = appApi,
                account = mobile,
                deviceType = deviceType,
                deviceToken = null,
                isDebug = isDebug,
                context = context,
                onStart = {},
                onComplete = {
                    UserActionLogger.log("$tag 短信验证码请求成功")
                    success()
                },
                onFail = {
                    UserActionLogger.log(
                        "$tag 短信验证码请求失败",
                        "mobile=$mobile, msg=${it?.message}",
                    )
                    fail(it)
                },
            )
        }
    }

    fun loginByCode(
        mobile: String,
        code: String,
        isDebug: Boolean?,
        start: () -> Unit,
        success: (oauthToken: String) -> Unit,
        fail: (loginResponse: LoginResponse?) -> Unit,
    ) {
        viewModelScope.launch {
            start()
            val tag = "[USER-SMS]"
            UserActionLogger.log("$tag 提交短信登录", "mobile=$mobile")
            // On success the caller gets the OAuth token string. On failure the LoginResponse may
            // be null, so callers must handle a missing body.
            SMSDirectHelper.login(
                account = mobile,
                code = code,
                oauthApi = oauthApi,
                isDebug = isDebug,
                context = context,
                onStart = {},
                onComplete = { token ->
                    UserActionLogger.log("$tag 短信登录成功")
                    success(token)
                },
                onFail = {
                    UserActionLogger.log(
                        "$tag 短信登录失败",
                        "mobile=$mobile, msg=${it?.message}",
                    )
                    fail(it)
                },
            )
        }
    }
}
