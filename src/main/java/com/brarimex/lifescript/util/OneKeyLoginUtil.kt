package com.brarimex.lifescript.util

import android.app.Activity
import android.content.Intent
import androidx.core.content.ContextCompat
import app.cache.DeviceInfo
import app.dispatch.ObjectHolder
import com.brarimex.lifescript.ui.activity.AuthViewFactory
import com.brarimex.lifescript.ui.activity.LoginRegisterActivity
import com.brarimex.lifescript.ui.activity.LoginSuccessCallback
import com.brarimex.lifescript.ui.activity.SelectTargetAdapterFactory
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
    val lifecycleScope: CoroutineScope,
    val isAutoDismiss: Boolean,
    val success: LoginSuccessCallback,
    val fail: (code: Int, message: String) -> Unit,
    val onCancel: (() -> Unit)?
) {

    val onDismiss: (() -> Unit)? = null

    // ================ 核心属性 ================

    /** UMVerify 手机号认证助手 */
    lateinit var phoneNumberAuthHelper: UMVerifyHelper

    val verifyListener = DeviceInfo(this, 13)

    val uiClickListener = ObjectHolder(this, 13)

    /** 等待框对话框（延迟初始化） */
    val loadingDialog = lazy(SelectTargetAdapterFactory(this, 17))

    val authPageView = lazy(AuthViewFactory(25))

    val otherPageView = lazy(AuthViewFactory(26))

    var isInitialized = true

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
     * 跳转到登录页面
     */
    fun redirectToLogin() {
        // Runs inside lifecycleScope, so nothing starts if that scope is already cancelled.
        lifecycleScope.launch {
            val intent = Intent(context, LoginRegisterActivity::class.java)
            intent.putExtra("params_user_logout", true)
            ContextCompat.startActivity(context, intent, null)
        }
    }

    companion object {
        @JvmStatic
        fun loadPage(util: OneKeyLoginUtil, state: Int, message: String) {
            // fail runs later in lifecycleScope, not before loadPage returns, and never runs if
            // the scope is cancelled.
            util.lifecycleScope.launch {
                util.fail(state, message)
            }
        }
    }
}
