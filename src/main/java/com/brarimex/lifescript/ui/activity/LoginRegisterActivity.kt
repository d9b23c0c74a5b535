/*
 * Login and registration screen. The "params_user_logout" extra marks entry from logout; it hides
 * the close button and, through LoginRegisterBackCallback, stops Back from closing the screen. The
 * agreement toggle starts from the view model's isAgreePrivacy. The verify-code and login buttons
 * share LoginRegisterClickListener, distinguished by the integer passed, and the privacy-text
 * links go to LoginRegisterAction the same way. Any timer held in countDownTimer is cancelled on
 * destroy.
 */
package com.brarimex.lifescript.ui.activity

import android.os.CountDownTimer
import android.view.View
import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope
import com.brarimex.data.network.log.UserActionLogger
import com.brarimex.lifescript.databinding.ActivityLoginRegisterBinding
import com.brarimex.lifescript.util.UiOaidUtil
import com.brarimex.lifescript.viewmodel.LoginRegisterViewModel
import com.brarimex.logger.interfaces.Logger
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.launch

@AndroidEntryPoint
class LoginRegisterActivity : Hilt_LoginRegisterActivity<ActivityLoginRegisterBinding>() {

    companion object : LoginRegisterCompanion()

    @Inject
    lateinit var logger: Logger
    internal val viewModel: LoginRegisterViewModel by viewModels()
    @JvmField
    var countDownTimer: CountDownTimer? = null
    /** 标记从"退出登录"入口进入，此时不显示关闭按钮且返回键不退出 */
    var isUserLogout: Boolean = false

    override fun getViewBinding(): ActivityLoginRegisterBinding {
        return ActivityLoginRegisterBinding.inflate(layoutInflater)
    }

    override fun onCreated() {
        // 是否是上游该activity是否从 退出登录按钮 触发，默认为false
        isUserLogout = intent.getBooleanExtra("params_user_logout", false)
        // INVISIBLE, unlike GONE, keeps the button's space, so the layout does not shift in the
        // logout case.
        binding.ivClose.visibility = if (isUserLogout) View.INVISIBLE else View.VISIBLE

        // Agreement state lives in tvAgree.isSelected; the click listener below flips only the
        // view, not the view model.
        binding.tvAgree.isSelected = viewModel.isAgreePrivacy

        with(binding) {

            ivClose.setOnClickListener { finish() }

            tvAgree.setOnClickListener { tvAgree.isSelected = tvAgree.isSelected.not() }

            tvObtainVerifyCode.setOnClickListener(LoginRegisterClickListener(binding, this@LoginRegisterActivity, 1))

            // Login runs in the view model's scope; the callbacks report back to this activity.
            tvLoginRegister.setOnClickListener(LoginRegisterClickListener(binding, this@LoginRegisterActivity, 2))

        }

        // The callback is tied to this activity's lifecycle, so it is removed when the activity is
        // destroyed.
        onBackPressedDispatcher.addCallback(this, LoginRegisterBackCallback(this))

        UiOaidUtil.setPrivacyText(
            binding.tvAgree,
            clickUser = {
                UserActionLogger.log("[隐私协议] 用户点击 服务协议")
                LoginRegisterAction(this, 0).invoke()
            },
            clickPrivacy = {
                UserActionLogger.log("[隐私协议] 用户点击 隐私协议")
                LoginRegisterAction(this, 2).invoke()
            }
        )

    }

    override fun onDestroy() {
        super.onDestroy()
        // The safe call handles the case where no timer was ever started.
        countDownTimer?.cancel()
    }

}
