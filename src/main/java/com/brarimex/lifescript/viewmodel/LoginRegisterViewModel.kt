/*
 * Backs the login and registration screens. Each public method launches a coroutine in
 * viewModelScope, hands the request to a helper, and reports back only through the caller's
 * callbacks, not through observable state. The API and cache fields are internal, so code in the
 * same module that is handed this ViewModel can reach them. Methods that take a BaseActivity drive
 * that activity's loading dialog themselves. They show it when the request starts and dismiss it
 * on each outcome before calling success or showing a toast.
 */
package com.brarimex.lifescript.viewmodel

import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.media.MediaHelper
import com.brarimex.data.cache.DeviceCache
import com.brarimex.data.cache.UserCache
import com.brarimex.data.network.api.AppApi
import com.brarimex.data.network.api.CoachApi
import com.brarimex.data.network.api.OAuthApi
import com.brarimex.data.network.api.TargetApi
import com.brarimex.data.network.api.UserApi
import com.brarimex.data.network.log.UserActionLogger
import com.brarimex.data.network.response.model.AppProtocol
import com.brarimex.data.repository.CacheRepository
import com.brarimex.uikit.base.BaseActivity
import kotlinx.coroutines.launch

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
        // Writes one log entry carrying userId and does nothing else; nothing is read, stored or
        // sent here.
        UserActionLogger.log("[推送] 别名设置成功", "userId=$userId, type=vip_pay")
    }

    /**
     * The user cache is refreshed only after ensureSystemCacheLoaded returns normally. An
     * exception from either step is logged and swallowed, so the caller cannot tell success from
     * failure.
     */
    suspend fun loadSystemCache() {
        try {
            UserActionLogger.log("[USER-OAUTH] 开始加载系统缓存")
            cacheRepository.ensureSystemCacheLoaded()
            UserActionLogger.log("[USER-OAUTH] 系统缓存加载完成")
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
        // Despite its name, this method only requests an SMS code. The helper is built and invoked
        // at once with the trailing (). The caller's success is forwarded when the helper reports
        // a successful code request, not a completed login.
        viewModelScope.launch {
            // start() runs inside the coroutine before the request, so the helper's own start is
            // left empty to avoid a second start signal.
            start()
            // The same tag is used in loginByCode, so both steps of the SMS flow share one log
            // prefix.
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
        // The caller's start runs once here before the request, and the helper gets an empty
        // start, as in loginByMobile.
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

    /**
     * 发送验证码（绑定手机号，scene 1、bindMode true）：请求期间显示页面的加载框，失败提示消息
     */
    fun sendVerificationCode(mobile: String, activity: BaseActivity<*>, success: () -> Unit) {
        // The dialog appears through the helper's start, so its timing follows the helper. Both
        // outcomes dismiss it before the caller's success or the toast runs.
        viewModelScope.launch {
            SendSmsCode(
                start = { activity.loadingDialog.show() },
                viewModel = this@LoginRegisterViewModel,
                mobile = mobile,
                type = 1,
                bindMode = true,
                success = {
                    activity.loadingDialog.dismiss()
                    success()
                },
                fail = {
                    activity.loadingDialog.dismiss()
                    MediaHelper.showToast2(it, true)
                },
            )()
        }
    }

    /**
     * 验证码绑定到当前（设备）用户：sms-login-with-token，成功后回调 success（目标数量）
     */
    fun loginByVerifyCode(mobile: String, code: String, activity: BaseActivity<*>, success: (Int) -> Unit) {
        // On failure only the dialog is dismissed and a toast is shown; the caller's success is
        // not called, so callers must not rely on it to reset their own state.
        viewModelScope.launch {
            submitSmsLoginWithToken(
                start = { activity.loadingDialog.show() },
                code = code,
                mobile = mobile,
                bindMode = true,
                success = {
                    activity.loadingDialog.dismiss()
                    success(it)
                },
                fail = {
                    activity.loadingDialog.dismiss()
                    MediaHelper.showToast2(it, true)
                },
            )
        }
    }

    /**
     * 切换账号：退出当前登录，服务端确认后才清空本地用户缓存并回调 success
     */
    fun logout(activity: BaseActivity<*>, success: () -> Unit) {
        viewModelScope.launch {
            try {
                activity.loadingDialog.show()
                // The dialog is dismissed as soon as a response arrives, before the code check, so
                // both branches start with it hidden.
                val response = oauthApi.logout()
                activity.loadingDialog.dismiss()
                // Only code 0 counts as success. Any other code leaves the local user data
                // untouched and shows the server's message.
                if (response.code == 0) {
                    // The logout flag is set before the cache is cleared, and success runs last,
                    // so the callback sees an already cleared UserCache.
                    UserCache.setUserLogout(true)
                    UserCache.clear()
                    success()
                } else {
                    MediaHelper.showToast2(response.msg, true)
                }
            } catch (e: Exception) {
                // Any exception from the request ends here. The dialog is dismissed and a fixed
                // fallback text is shown when the exception has no message.
                activity.loadingDialog.dismiss()
                MediaHelper.showToast2(e.message ?: "请求失败，请稍后重试", true)
            }
        }
    }

    /**
     * 拉取协议列表（类型 "2"），只在成功时回调
     */
    fun getAppProtocol(result: (AppProtocol) -> Unit) {
        // The helper is given this ViewModel and invoked at once; nothing reaches result when it
        // does not succeed.
        viewModelScope.launch {
            FetchAppProtocol(this@LoginRegisterViewModel, result)()
        }
    }
}
