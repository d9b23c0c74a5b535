/*
 * Handles clicks on the login screen, picked by mode. Mode 0 toggles privacy consent and saves it,
 * mode 1 checks the phone number and asks for a verification code, and any other mode logs in with
 * the phone number and code. Both network modes require the consent view to be selected and
 * otherwise show the agree_privacy toast. The view model receives action and callback objects
 * bound to the activity with fixed modes.
 */
package com.brarimex.lifescript.ui.activity

import android.view.View
import app.media.MediaHelper
import com.brarimex.data.cache.DeviceCache
import com.brarimex.data.network.log.UserActionLogger
import com.brarimex.lifescript.R
import com.brarimex.lifescript.databinding.ActivityLoginRegisterBinding
import java.util.regex.Pattern

internal class LoginRegisterClickListener(
    private val binding: ActivityLoginRegisterBinding,
    private val activity: LoginRegisterActivity,
    private val mode: Int
) : View.OnClickListener {

    override fun onClick(v: View?) {
        when (mode) {
            0 -> {
                // The selected state of tvAgree is the only consent record read on this screen. It
                // is flipped and the new value is saved to DeviceCache.
                binding.tvAgree.isSelected = !binding.tvAgree.isSelected
                DeviceCache.setAgreePrivacy(binding.tvAgree.isSelected)
            }

            1 -> {
                if (binding.tvAgree.isSelected) {
                    // The fields are read through the activity's binding, not the listener's own
                    // binding field.
                    val mobile = activity.binding.edtPhone.text.toString()
                    activity.logger.d("mobile=$mobile")
                    // Mainland mobile number format
                    if (mobile.isNotEmpty() && Pattern.matches(
                            "^((13[0-9])|(14[579])|(15[0-35-9])|(16[2567])|(17[0-35-8])|(18[0-9])|(19[0-35-9]))\\d{8}$",
                            mobile
                        )
                    ) {
                        // The pattern requires one of the listed three-digit prefixes followed by
                        // exactly eight digits, so 11 digits in all. Empty or non-matching input
                        // gets the input_mobile toast instead.
                        UserActionLogger.log("点击获取验证码", mobile)
                        // loginByMobile receives mode 4 and mode 1 actions and a mode 0 callback.
                        activity.viewModel.loginByMobile(
                            mobile,
                            1,
                            false,
                            LoginRegisterAction(activity, 4),
                            LoginRegisterAction(activity, 1),
                            LoginRegisterCallback(activity, 0)
                        )
                    } else {
                        MediaHelper.showToast(R.string.input_mobile, false)
                    }
                } else {
                    MediaHelper.showToast(R.string.agree_privacy, false)
                }
            }

            else -> {
                if (binding.tvAgree.isSelected) {
                    // The code is not validated here, so an empty or malformed value goes straight
                    // to loginByCode.
                    val mobile = activity.binding.edtPhone.text.toString()
                    val code = activity.binding.edtVerifyCode.text.toString()
                    UserActionLogger.log("点击登录按钮", mobile)
                    activity.logger.d("mobile=$mobile, code=***")
                    // loginByCode receives a mode 3 action plus mode 1 and mode 2 callbacks.
                    activity.viewModel.loginByCode(
                        mobile,
                        code,
                        false,
                        LoginRegisterAction(activity, 3),
                        LoginRegisterCallback(activity, 1),
                        LoginRegisterCallback(activity, 2)
                    )
                } else {
                    MediaHelper.showToast(R.string.agree_privacy, false)
                }
            }
        }
    }
}
