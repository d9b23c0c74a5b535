package com.brarimex.lifescript.util

import android.app.Activity
import android.content.Intent
import androidx.core.content.ContextCompat
import app.cache.DeviceInfo
import app.dispatch.ObjectHolder
import com.brarimex.data.network.api.OAuthApi
import com.brarimex.data.network.api.TargetApi
import com.brarimex.lifescript.ui.activity.AppLazyProvider
import com.brarimex.lifescript.ui.activity.LoginRegisterActivity
import com.brarimex.uikit.dialog.LoadingDialog
import com.umeng.umverify.UMVerifyHelper
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * 一键登录工具类
 *
 * @param success 成功回调 (index: Int)
 * @param fail 失败回调 (code: Int, message: String)
 */
class OneKeyLoginUtil(
    val context: Activity,
    val scope: CoroutineScope,
    val returnHidden: Boolean,
    val success: (Int) -> Unit,
    val fail: (code: Int, message: String) -> Unit,
    // Runs when the env check fails or the number prefetch ends; the caller then reads isEnvAvailable
    val onFail: (() -> Any)?
) {

    val onDismiss: (() -> Unit)? = null

    // ================ 核心属性 ================

    /** UMVerify 手机号认证助手 */
    lateinit var phoneNumberAuthHelper: UMVerifyHelper

    val verifyListener = DeviceInfo(this, 13)

    val preLoginResultListener = ObjectHolder(this, 13)

    val onEnvCheckFailed: (() -> Any)? get() = onFail

    /** Called when the auth page has opened. */
    var onAuthPageShown: (() -> Unit)? = null

    /** 等待框对话框（延迟初始化） */
    val loadingDialog = lazy { LoadingDialog(context) }

    val authPageView = lazy { AppLazyProvider(25).invoke() as OAuthApi }

    val otherPageView = lazy { AppLazyProvider(26).invoke() as TargetApi }

    var isEnvAvailable = true

    // ================ 核心方法 ================

    /**
     * 释放资源
     */
    fun release() {
        // Caught so the listener and config cleanup below still runs if quitting the page fails.
        try {
            phoneNumberAuthHelper.quitLoginPage()
        } catch (e: Exception) {
            android.util.Log.w("OneKeyLoginUtil", "release() quitLoginPage failed: ${e.message}")
        }
        // Outside the try: if phoneNumberAuthHelper was never assigned, this throws
        // UninitializedPropertyAccessException.
        phoneNumberAuthHelper.releasePreLoginResultListener()
        phoneNumberAuthHelper.setAuthListener(null)
        phoneNumberAuthHelper.setUIClickListener(null)
        phoneNumberAuthHelper.removeAuthRegisterViewConfig()
        phoneNumberAuthHelper.removeAuthRegisterXmlConfig()
    }

    /**
     * SDK不可用：交给失败回调，由它转到手机号登录（空消息不弹提示）
     */
    fun fallbackToPhoneLogin() {
        fail(-1, "")
    }

    /**
     * 用户取消或选择其他登录方式：关闭授权页并转到手机号登录
     */
    fun handleCancel() {
        phoneNumberAuthHelper.quitLoginPage()
        loadPage(this, -1, "")
    }

    /**
     * 已拿到token：关闭授权页，开始登录
     */
    fun prepareLogin() {
        phoneNumberAuthHelper.quitLoginPage()
    }

    /**
     * 跳转到登录页面
     */
    fun redirectToLogin() {
        // Runs inside scope, so nothing starts if that scope is already cancelled.
        scope.launch {
            val intent = Intent(context, LoginRegisterActivity::class.java)
            intent.putExtra("params_user_logout", true)
            ContextCompat.startActivity(context, intent, null)
        }
    }

    companion object {
        @JvmStatic
        fun loadPage(util: OneKeyLoginUtil, state: Int, message: String) {
            // fail runs later in scope, not before loadPage returns, and never runs if
            // the scope is cancelled.
            util.scope.launch {
                util.fail(state, message)
            }
        }

        @JvmStatic
        fun handleFailure(util: OneKeyLoginUtil, code: Int, msg: String?) {
            util.scope.launch { util.doFailEvent(code, msg) }
        }
    }
}
