package com.brarimex.lifescript.ui.activity

import android.content.Intent
import android.os.CountDownTimer
import androidx.activity.OnBackPressedCallback
import androidx.activity.viewModels
import com.brarimex.lifescript.R
import com.brarimex.lifescript.databinding.ActivityNewPhoneNumberBinding
import com.brarimex.lifescript.util.UiOaidUtil
import com.brarimex.lifescript.viewmodel.LoginRegisterViewModel
import com.brarimex.logger.interfaces.Logger
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import session.AppSessionClearer

/**
 * Login and "switch account" screen; loginType 2 means switching to another number, and any other
 * value sends a verification code for sign-in.
 */
@AndroidEntryPoint
class NewPhoneNumberActivity : BaseActivity<ActivityNewPhoneNumberBinding, BaseViewModel>() {

    @Inject
    lateinit var logger: Logger

    private val viewModel: LoginRegisterViewModel by viewModels()
    private var loginType = 1
    private var countDownTimer: CountDownTimer? = null
    private var mobile: String? = null
    private var fromMeFragment = false

    override fun getViewBinding(): ActivityNewPhoneNumberBinding =
        ActivityNewPhoneNumberBinding.inflate(layoutInflater)

    override fun onCreated() {
        // Only the value 2 changes behaviour: the label, the disabled agreement dialogs and the
        // logout path.
        loginType = intent.getIntExtra("key_login_type", 1)
        mobile = intent.getStringExtra("key_mobile")
        fromMeFragment = intent.getBooleanExtra("key_from_me_fragment", false)

        logger.d("onCreated(), loginType=$loginType, mobile=$mobile")
        binding.tvLabel.setText(
            if (loginType == 2) R.string.switch_other_account else R.string.phone_number
        )
        binding.tvAgree.isSelected = viewModel.isAgreePrivacy
        UiOaidUtil.setPrivacyText(binding.tvAgree, {
            if (loginType == 2) {
                return@setPrivacyText
            }
            BlueDialog(this).contentText(getString(R.string.user_service_dialog_content)).confirm {
                UiSurveyActivity.startActivity(this, PrivacyServiceFragment.AGREEMENT_WEB_URL)
            }
        }, {
            if (loginType == 2) {
                return@setPrivacyText
            }
            BlueDialog(this).contentText(getString(R.string.privacy_dialog_content_al)).confirm {
                UiSurveyActivity.startActivity(this, PrivacyServiceFragment.PRIVACY_WEB_URL)
            }
        })
        binding.ivClose.setOnClickListener {
            finishWithResult()
        }
        binding.tvAgree.setOnClickListener {
            // Flip from the view's current state, then copy it back so the view and the view model
            // always agree.
            viewModel.isAgreePrivacy = !binding.tvAgree.isSelected
            binding.tvAgree.isSelected = viewModel.isAgreePrivacy
        }
        binding.tvObtainVerifyCode.setOnClickListener {
            // Sending a code requires agreement first; the shake and toast are the only feedback.
            if (!viewModel.isAgreePrivacy) {
                it.performShakeAnimator()
                ToastUtil.show(R.string.agree_privacy_tips)
                return@setOnClickListener
            }
            val area = binding.edtPhone.text.toString()
            if (loginType == 2) {
                // Switching accounts rejects the current number; a different valid number logs out
                // and leaves the screen.
                if (area == mobile) {
                    ToastUtil.show(R.string.please_use_new_phone_number)
                } else if (RegexUtil.checkMobile(area)) {
                    viewModel.logout(this) {
                        onBackPressedDispatcher.onBackPressed()
                    }
                } else {
                    ToastUtil.show(R.string.invalid_phone_number)
                }
            } else if (RegexUtil.checkMobile(area)) {
                viewModel.sendVerificationCode(area, this) {
                    KeyboardUtil.hideKeyboard(binding.edtVerifyCode)
                    // The code screen receives the typed number, the login type and the
                    // Me-fragment flag.
                    val intent = Intent(this, VerifyCodeActivity::class.java)
                    intent.putExtra("key_phone", area)
                    intent.putExtra("key_login_type", loginType)
                    intent.putExtra("key_from_me_fragment", fromMeFragment)
                    startActivity(intent)
                }
            } else {
                ToastUtil.show(R.string.invalid_phone_number)
            }
        }
        binding.tvLoginRegister.setOnClickListener {
            if (!viewModel.isAgreePrivacy) {
                ToastUtil.show(R.string.agree_privacy_tips)
                return@setOnClickListener
            }
            val phone = binding.edtPhone.text.toString()
            val verifyCode = binding.edtVerifyCode.text.toString()
            // Only the agreement is checked here; phone and code go to the view model exactly as
            // typed.
            viewModel.loginByVerifyCode(phone, verifyCode, this) {
                finishWithResult()
            }
        }
        UiOaidUtil.setPrivacyText(binding.tvAgree, {
            val intent = Intent(this, UserAgreementActivity::class.java)
            intent.putExtra(
                UserAgreementActivity.USER_AGREEMENT_TYPE,
                UserAgreementActivity.TYPE_USER
            )
            startActivity(intent)
        }, {
            val intent = Intent(this, UserAgreementActivity::class.java)
            intent.putExtra(
                UserAgreementActivity.USER_AGREEMENT_TYPE,
                UserAgreementActivity.TYPE_PRIVACY
            )
            startActivity(intent)
        })
        // Back behaves like the close button, so the caller always receives the same result.
        onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                finishWithResult()
            }
        })
        viewModel.getAppProtocol({})
    }

    override fun onDestroy() {
        super.onDestroy()
        // Stop any running countdown so it cannot tick after the activity is destroyed.
        countDownTimer?.cancel()
    }

    /**
     * Callers tagged "ai_chat" always get RESULT_OK with bind_status "unComplete". Otherwise a
     * result is set only when opened from the Me fragment; every other caller finishes without one
     * and sees RESULT_CANCELED.
     */
    private fun finishWithResult() {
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
                // The session is cleared only on the Me-fragment path, after its result is set.
                AppSessionClearer.clear()
            }
            finish()
        }
    }

    companion object
}
