/*
 * Handles phone-number entry in two modes chosen by the "key_login_type" extra. Mode 2 checks that
 * a different, valid number was typed, then logs out and leaves. Every other mode sends a
 * verification code through LoginRegisterViewModel and then logs in with the phone and code. Both
 * buttons are blocked until the privacy-agreement flag on the view model is set, and the tvAgree
 * selection mirrors that flag. Closing, pressing back and a successful login all end in
 * finishWithResult, which chooses the result to return. onDestroy cancels any countdown timer
 * still held.
 */
package com.brarimex.lifescript.ui.activity

import android.content.Intent
import android.os.CountDownTimer
import androidx.activity.OnBackPressedCallback
import androidx.activity.viewModels
import com.brarimex.lifescript.R
import com.brarimex.lifescript.databinding.ActivityNewPhoneNumberBinding
import com.brarimex.lifescript.ui.dialog.ConfirmDialog
import com.brarimex.lifescript.util.UiOaidUtil
import com.brarimex.lifescript.viewmodel.LoginRegisterViewModel
import com.brarimex.logger.interfaces.Logger
import com.brarimex.uikit.anim.AnimManager
import com.brarimex.uikit.anim.animation.shake.ShakeAnimUtil
import com.blankj.utilcode.util.KeyboardUtils
import com.blankj.utilcode.util.RegexUtils
import common.ToastUtil
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import session.AppSessionClearer

@AndroidEntryPoint
class NewPhoneNumberActivity : Hilt_NewPhoneNumberActivity<ActivityNewPhoneNumberBinding>() {

    @Inject
    lateinit var logger: Logger

    val viewModel: LoginRegisterViewModel by viewModels()
    /**
     * A value of 2 means switching to another account, which changes the label, disables the
     * protocol dialogs and takes the logout path; any other value, 1 by default, uses code login.
     */
    var loginType = 1
    /**
     * Exposed as a plain field so other code can set it; onDestroy cancels whatever timer is held
     * so it can't tick after the screen is gone.
     */
    @JvmField
    var countDownTimer: CountDownTimer? = null
    /**
     * The account's current number; in mode 2, typing this same number again is rejected.
     */
    var mobile: String? = null
    var fromMeFragment = false

    override fun getViewBinding(): ActivityNewPhoneNumberBinding =
        ActivityNewPhoneNumberBinding.inflate(layoutInflater)

    override fun onCreated() {
        loginType = intent.getIntExtra("key_login_type", 1)
        mobile = intent.getStringExtra("key_mobile")
        fromMeFragment = intent.getBooleanExtra("key_from_me_fragment", false)

        logger.d("onCreated(), loginType=$loginType, mobile=$mobile")
        binding.tvLabel.setText(
            if (loginType == 2) R.string.switch_other_account else R.string.phone_number
        )
        // The flag lives in the view model, so the tick is restored from it rather than from the
        // view's own state.
        binding.tvAgree.isSelected = viewModel.isAgreePrivacy
        UiOaidUtil.setPrivacyText(binding.tvAgree, {
            // In mode 2 the protocol links do nothing; otherwise a confirm dialog is shown first
            // and the handler only runs once it is confirmed.
            if (loginType == 2) {
                return@setPrivacyText
            }
            ConfirmDialog(this, getString(R.string.life_script_user_protocol), {
                NewPhoneNumberClickHandler2(this, 0).invoke()
            }).show()
        }, {
            if (loginType == 2) {
                return@setPrivacyText
            }
            ConfirmDialog(this, getString(R.string.life_script_privacy_policy), {
                NewPhoneNumberClickHandler2(this, 5).invoke()
            }).show()
        })
        binding.ivClose.setOnClickListener {
            finishWithResult()
        }
        binding.tvAgree.setOnClickListener {
            // Inverts the current selection and writes it back, so the view and the flag stay
            // equal.
            viewModel.isAgreePrivacy = !binding.tvAgree.isSelected
            binding.tvAgree.isSelected = viewModel.isAgreePrivacy
        }
        binding.tvObtainVerifyCode.setOnClickListener {
            // Without agreement nothing is sent: the button springs back over 300 ms and a toast
            // asks the user to agree.
            if (!viewModel.isAgreePrivacy) {
                ShakeAnimUtil.springBackAnimator(AnimManager.LEFT_IN, it, 300)
                ToastUtil.showRes(R.string.please_agree_privacy, false)
                return@setOnClickListener
            }
            val area = binding.edtPhone.text.toString()
            // The entered number is only checked, never passed on; after logout the dispatcher's
            // back press reaches the callback added in onCreated, so this path also ends in
            // finishWithResult.
            if (loginType == 2) {
                if (area == mobile) {
                    ToastUtil.showRes(R.string.the_mobile_has_exist, false)
                } else if (RegexUtils.isMobileExact(area)) {
                    viewModel.logout(this) {
                        onBackPressedDispatcher.onBackPressed()
                    }
                } else {
                    ToastUtil.showRes(R.string.enter_the_correct_phone_number, false)
                }
            } else if (RegexUtils.isMobileExact(area)) {
                viewModel.sendVerificationCode(area, this) {
                    KeyboardUtils.hideSoftInput(binding.edtVerifyCode)
                    // The code is typed on this screen (edtVerifyCode): the button waits out the
                    // resend countdown.
                    NewPhoneNumberClickHandler2(this, 3).invoke()
                }
            } else {
                ToastUtil.showRes(R.string.enter_the_correct_phone_number, false)
            }
        }
        binding.tvLoginRegister.setOnClickListener {
            // Unlike the code button this shows no shake, and the phone and code are not
            // format-checked here before they go to the view model.
            if (!viewModel.isAgreePrivacy) {
                ToastUtil.showRes(R.string.please_agree_privacy, false)
                return@setOnClickListener
            }
            val phone = binding.edtPhone.text.toString()
            val verifyCode = binding.edtVerifyCode.text.toString()
            viewModel.loginByVerifyCode(phone, verifyCode, this) {
                finishWithResult()
            }
        }
        // The agreement pages open in CommonWebViewActivity (title and address as extras).
        UiOaidUtil.setPrivacyText(binding.tvAgree, {
            NewPhoneNumberClickHandler2(this, 6).invoke()
        }, {
            NewPhoneNumberClickHandler2(this, 7).invoke()
        })
        // An enabled callback catches every back press, including the one fired after logout.
        onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                finishWithResult()
            }
        })
        // Loads the app protocol with an empty callback, so its result is not used on this screen.
        viewModel.getAppProtocol({})
    }

    override fun onDestroy() {
        super.onDestroy()
        countDownTimer?.cancel()
    }

    /**
     * Example: with "key_from" set to "ai_chat", the caller gets RESULT_OK with bind_status
     * "unComplete". Otherwise, when opened from the me fragment, it returns RESULT_OK with
     * result_number_type true and clears the session before finishing. In every other case it
     * finishes without setting a result, so Android delivers RESULT_CANCELED.
     */
    fun finishWithResult() {
        val from = intent.getStringExtra("key_from")
        if (from == "ai_chat") {
            val bindingResult = Intent().apply {
                putExtra("bind_status", "unComplete")
            }
            setResult(RESULT_OK, bindingResult)
            finish()
        } else {
            if (fromMeFragment) {
                val bindingResult = Intent().apply {
                    putExtra("result_number_type", true)
                }
                setResult(RESULT_OK, bindingResult)
                AppSessionClearer.clear()
            }
            finish()
        }
    }

    companion object : ActivityMarkerFoxtrot()
}
