/*
 * Handles the phone login screen's actions, chosen by mode: go back, send a verification code, or
 * submit the code. Both request paths require privacy consent and read input from the activity's
 * binding. The submit step uses the mobile number stored on the activity by the send step, not the
 * current field text. Outcomes go to NewPhoneNumberClickHandler or NewPhoneNumberClickHandler2
 * instances picked by an integer index.
 */
package com.brarimex.lifescript.ui.activity

import android.view.View
import androidx.lifecycle.viewModelScope
import com.brarimex.data.cache.UserCache
import com.brarimex.lifescript.R
import com.brarimex.lifescript.viewmodel.submitSmsLoginWithToken as SmsLoginTokenLambda
import com.brarimex.lifescript.viewmodel.UpdateMobileAndFetchGoalLambda
import kotlinx.coroutines.launch
import toast.ToastHelper
import java.util.regex.Pattern

/**
 * 手机号登录
 */
class PhoneNumberClickListener(private val activity: NewPhoneNumberActivity, private val mode: Int) : View.OnClickListener {
    /**
     * mode is fixed at construction: 0 returns a result and finishes, 1 sends a code, and any
     * other value submits the entered code.
     */
    override fun onClick(v: View) {
        when (mode) {
            0 -> NewPhoneNumberActivity.run{
                activity.finishWithResult()
            }

            1 ->NewPhoneNumberActivity.run{
                val binding = activity.binding
                // The selected state of binding.tvAgree is the privacy consent check; without it, only
                // the agree_privacy warning is shown.
                if (binding.tvAgree.isSelected) {
                    // The field text is stored before validation, and the submit branch reads this
                    // stored value, so editing the field after sending has no effect until send is
                    // tapped again.
                    activity.mobile = binding.edtPhone.text.toString()

                    val mobile = activity.mobile

                    mobile?.let {
                        // The number must be 11 digits: a listed three-digit prefix followed by
                        // eight digits. For example, 13812345678 matches (138 plus 8 digits),
                        // while 14612345678 fails because 146 is not in 14[579].
                        if (it.isNotEmpty() && Pattern.matches("^((13[0-9])|(14[579])|(15[0-35-9])|(16[2567])|(17[0-35-8])|(18[0-9])|(19[0-35-9]))\\d{8}$", it)) {
                            activity.viewModel.apply {
                                // Sends the code (loginType is the SMS scene): the loading dialog
                                // first, then the resend countdown on success, or the message on
                                // error.
                                loginByMobile(it, activity.loginType, true,
                                    start = NewPhoneNumberClickHandler2(activity, 1),
                                    success = NewPhoneNumberClickHandler2(activity, 3),
                                    fail = NewPhoneNumberClickHandler(activity, 1)
                                )
                            }
                        } else {
                            // An empty or mismatched number only shows a warning; no request is
                            // sent.
                            ToastHelper.showShortWarning(R.string.input_mobile, true)
                        }
                    }
                } else {
                    ToastHelper.showShortWarning(R.string.agree_privacy, true)
                }
            }

            else -> NewPhoneNumberActivity.run{
                val binding = activity.binding
                if (binding.tvAgree.isSelected) {
                    // loginType values other than 1 and 2 match no branch, so the tap does
                    // nothing.
                    when (activity.loginType) {
                        1 -> {
                            activity.viewModel.apply {
                                // With an existing oauth record the code is bound through the SMS
                                // token path; without one, code login signs in.
                                if (UserCache.getOauthInfo() != null) {
                                    val code = binding.edtVerifyCode.text.toString()
                                    // A null mobile or an empty code ends the tap with no warning
                                    // shown.
                                    if (activity.mobile != null && code.isNotEmpty()) {
                                        val mobile = activity.mobile!!
                                        // The bind call runs in the ViewModel's scope rather than
                                        // one tied to the view.
                                        viewModelScope.launch {
                                            // The first block shows the loading dialog, the
                                            // success block returns the bind result, and the last
                                            // block hides the dialog and shows the message.
                                            SmsLoginTokenLambda(
                                                {
                                                    activity.loadingDialog.show()
                                                },
                                                code, mobile, true,
                                                {
                                                    // Handler indices map to outcomes: 0 and 3 here for
                                                    // bind success and failure, 2 and 4 for code login,
                                                    // and 5 and 6 for the mobile update. Each call
                                                    // builds a fresh handler.
                                                    NewPhoneNumberClickHandler(activity, 0).invoke(it)
                                                },
                                                {
                                                    NewPhoneNumberClickHandler(activity, 3).invoke(it)
                                                }
                                            )
                                        }
                                    }
                                } else {
                                    val code = binding.edtVerifyCode.text.toString()
                                    if (activity.mobile != null && code.isNotEmpty()) {
                                        // Unlike the bind path, this calls the ViewModel method
                                        // directly and gives it a start handler, instead of
                                        // showing the loading dialog inline.
                                        loginByCode(activity.mobile!!, code, true,
                                            start = NewPhoneNumberClickHandler2(activity, 4),
                                            success = {
                                                NewPhoneNumberClickHandler(activity, 2).invoke(it)
                                            },
                                            fail = {
                                                NewPhoneNumberClickHandler(activity, 4).invoke(it)
                                            }
                                        )
                                    }
                                }
                            }
                        }

                        // loginType 2 skips the oauth check and goes straight to updating the
                        // mobile with the entered code.
                        2 -> {
                            val code = binding.edtVerifyCode.text.toString()
                            if (activity.mobile != null && code.isNotEmpty()) {
                                activity.viewModel.apply {
                                    val mobile = activity.mobile!!
                                    viewModelScope.launch {
                                        // this@apply passes the ViewModel itself to the update
                                        // function, along with the code and the stored mobile.
                                        UpdateMobileAndFetchGoalLambda(
                                            {
                                                activity.loadingDialog.show()
                                            },
                                            this@apply, code, mobile,
                                            {
                                                NewPhoneNumberClickHandler(activity, 5).invoke(it)
                                            },
                                            {
                                                NewPhoneNumberClickHandler(activity, 6).invoke(it)
                                            }
                                        )
                                    }
                                }
                            }
                        }
                    }
                } else {
                    // Consent is checked again at submit time, since the box can be cleared after
                    // the code was sent.
                    ToastHelper.showShortWarning(R.string.agree_privacy, true)
                }
            }
        }
    }
}
