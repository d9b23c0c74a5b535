/*
 * Entry screen that reads cached login and privacy-consent state on creation, then either shows
 * the privacy dialog or runs the consent path directly, and wires the three login buttons. The
 * consent path starts a background task and hides the bottom login entries for a logged-in user
 * who has not logged out. It then asks for the notification permission on Android 13 and later.
 * Click listeners and helper tasks receive the activity itself, and onDestroy releases the one-key
 * login helper if one was set.
 */
package com.brarimex.lifescript.ui.activity

import android.Manifest
import android.content.pm.PackageManager
import android.os.Build
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.view.View
import androidx.activity.viewModels
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import com.brarimex.data.cache.DeviceCache
import com.brarimex.data.cache.UserCache
import com.brarimex.data.network.log.UserActionLogger
import com.brarimex.lifescript.databinding.ActivityStartLoginBinding
import com.brarimex.lifescript.ui.dialog.PrivacyPolicyDialog
import com.brarimex.lifescript.util.OneKeyLoginUtil
import com.brarimex.lifescript.viewmodel.StartLoginViewModel
import com.brarimex.logger.interfaces.Logger
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

@AndroidEntryPoint
class StartLoginActivity : Hilt_StartLoginActivity<ActivityStartLoginBinding>() {

    @Inject
    lateinit var logger: Logger
    internal val viewModel: StartLoginViewModel by viewModels()
    internal var hasPendingPermissionRequest = false

    // 一键登录SDK工具，页面销毁时释放
    internal var loginSdkHelper: OneKeyLoginUtil? = null

    internal var hasAgreedPrivacyFlag = false

    // 一键登录授权页是否已触发（与点击时的进行中标记分开）
    internal var hasTriggeredOneKeyLogin = false

    // 隐私协议弹窗，懒加载方式创建；只在用户未同意时显示
    private val privacyDialog =
        lazy { StartLoginAction(this, 0)() as PrivacyPolicyDialog }

    override fun getViewBinding(): ActivityStartLoginBinding =
        ActivityStartLoginBinding.inflate(layoutInflater)

    override fun onCreated() {
        val isLoggedIn = UserCache.isLogin()
        val isUserLogout = UserCache.isUserLogout()
        val isAgree = DeviceCache.isAgreePrivacy()
        Log.e("StartLoginActivity", "onCreated(), isLoggedIn=$isLoggedIn, isUserLogout=$isUserLogout, isAgree=$isAgree")
        logger.d("onCreated(), isLoggedIn=$isLoggedIn, isUserLogout=$isUserLogout, isAgree=$isAgree")
        UserActionLogger.log("StartLoginActivity.onCreated()", "isLoggedIn=$isLoggedIn, isUserLogout=$isUserLogout, isAgree=$isAgree")

        // 检查是否已同意隐私协议
        if (!isAgree) {
            // 未同意：显示隐私协议弹窗
            Log.e("StartLoginActivity", "显示隐私协议对话框")
            UserActionLogger.log("[隐私协议] 显示隐私协议对话框")
            // The lazy delegate builds the dialog on first access, so when consent was already
            // given no dialog is created; the as cast throws ClassCastException if the builder
            // returns another type.
            privacyDialog.value.show()
        } else {
            // 已同意：跳过弹窗并初始化隐私相关SDK
            Log.e("StartLoginActivity", "已同意隐私协议，跳过对话框")
            UserActionLogger.log("[隐私协议] 已同意，跳过对话框")
            UserActionLogger.log("[隐私协议] 用户同意后初始化隐私相关SDK")
            // launch returns at once, so onPrivacyAgreed below runs on the main thread without
            // waiting for this Default-dispatcher task, and the two may overlap.
            lifecycleScope.launch(Dispatchers.Default) {
                // 初始化隐私相关SDK
                PrivacyAgreeTask(this@StartLoginActivity).run()
            }
            // In the not-agreed branch this call is skipped, so hiding entries and the permission
            // request only happen when onPrivacyAgreed is invoked from elsewhere.
            onPrivacyAgreed()
        }

        // One listener class serves all three buttons; the second argument, 0, 1 or 2, tells them
        // apart.
        binding.tvLetGo.setOnClickListener(StartLoginClickListener(this, 0))

        // 微信登录按钮点击监听器
        binding.ivWechatLogin.setOnClickListener(StartLoginClickListener(this, 1))

        // 手机号登录按钮点击监听器
        binding.ivPhoneLogin.setOnClickListener(StartLoginClickListener(this, 2))

        // Runs on the main dispatcher inside lifecycleScope, so it is cancelled when the activity
        // is destroyed.
        lifecycleScope.launch {
            CollectLoginFlowTask(this@StartLoginActivity).run()
        }

        // 延迟执行启动任务
        Handler(Looper.getMainLooper()).postDelayed({
            // Runs 500 ms after onCreated with the isAgree captured at creation, so consent given
            // during that delay is not seen here; this refers to the activity because the lambda
            // has no receiver.
            PrefetchResourcesTask(isAgree, this).run()
        }, PREFETCH_DELAY_MS)
    }

    override fun onDestroy() {
        super.onDestroy()
        // The safe call covers a helper that was never created, and nulling it makes any later
        // release through this field a no-op.
        loginSdkHelper?.release()
        loginSdkHelper = null
        logger.d("onDestroy(), 已释放一键登录SDK资源")
    }

    /**
     * 隐私协议已同意后调用：已登录用户隐藏底部登录入口，之后申请通知权限
     */
    fun onPrivacyAgreed() {
        val isLoggedIn = UserCache.isLogin()
        val isUserLogout = UserCache.isUserLogout()
        val isFirstInstalled = DeviceCache.isFirstInstall()
        logger.d("onPrivacyAgreed(), isLoggedIn=$isLoggedIn, isUserLogout=$isUserLogout, isFirstInstalled=$isFirstInstalled")
        UserActionLogger.log("隐私协议已同意", "isLoggedIn=$isLoggedIn, isUserLogout=$isUserLogout, isFirstInstalled=$isFirstInstalled")

        // Both flags matter: a user marked as logged out keeps the entries even when isLogin is
        // true; isFirstInstalled is only logged.
        if (isLoggedIn && !isUserLogout) {
            // 已登录用户：隐藏登录按钮与分割线
            logger.d("onPrivacyAgreed(), 已登录用户，隐藏底部登录入口")
            binding.ivWechatLogin.visibility = View.GONE
            binding.ivPhoneLogin.visibility = View.GONE
            binding.tvOtherLoginDivider.visibility = View.GONE
        }

        // 仅用户同意后申请通知权限
        requestNotificationPermission()
    }

    /**
     * 处理通知权限请求结果并上报
     */
    override fun onRequestPermissionsResult(
        requestCode: Int, permissions: Array<out String>, grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        when (requestCode) {
            REQ_CODE_NOTIFICATION_PERMISSION -> {
                // grantResults can be empty when the request is interrupted, so that case is
                // logged as a refusal like an explicit denial.
                if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    UserActionLogger.log("[推送权限] 授权成功")
                } else {
                    UserActionLogger.log("[推送权限] 授权被拒绝")
                }
            }
        }
    }

    /**
     * Android 13+ 需显式申请通知权限；低版本直接忽略
     */
    fun requestNotificationPermission() {
        // TIRAMISU is API 33, where POST_NOTIFICATIONS is a runtime permission; below it nothing
        // is requested.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            val has = ContextCompat.checkSelfPermission(
                this, Manifest.permission.POST_NOTIFICATIONS
            ) == PackageManager.PERMISSION_GRANTED
            if (has) {
                UserActionLogger.log("[推送权限] 已授权，跳过请求")
            } else {
                // The request is asynchronous and its outcome arrives in
                // onRequestPermissionsResult under code 1001, so the log below records only that
                // it was sent.
                ActivityCompat.requestPermissions(
                    this, arrayOf(Manifest.permission.POST_NOTIFICATIONS), REQ_CODE_NOTIFICATION_PERMISSION
                )
                UserActionLogger.log("[推送权限] 请求授权")
            }
        } else {
            UserActionLogger.log("[推送权限] 系统版本低于13，无需请求权限")
        }
    }

    companion object {
        private const val REQ_CODE_NOTIFICATION_PERMISSION = 1001
        private const val PREFETCH_DELAY_MS = 500L
    }
}
