package com.brarimex.lifescript.ui.activity

import android.view.View
import androidx.lifecycle.viewModelScope
import com.brarimex.data.cache.UserCache
import com.brarimex.lifescript.R
import com.brarimex.lifescript.viewmodel.SmsLoginTokenLambda
import com.brarimex.lifescript.viewmodel.UpdateMobileAndFetchGoalLambda
import kotlinx.coroutines.launch
import toast.ToastHelper
import java.util.regex.Pattern

/**
 * 手机号登录
 */
class PhoneNumberClickListener(private val activity: NewPhoneNumberActivity, private val mode: Int) : View.OnClickListener {
    /**
     * mode 0 closes with a result, mode 1 submits the phone number, and any other value submits
     * the SMS code.
     */
    override fun onClick(v: View) {
        when (mode) {
            0 -> NewPhoneNumberActivity.run{
                activity.finishWithResult()
            }

            1 ->NewPhoneNumberActivity.run{
                val binding = activity.binding
                // The selected state of binding.e is the privacy consent check; without it, only
                // the agree_privacy warning is shown.
                if (binding.e.isSelected) {
                    // The number is stored before it is validated; the code-submit branch later
                    // reads activity.mobile.
                    activity.mobile = binding.b.text.toString()

                    val mobile = activity.mobile

                    mobile?.let {
                        // The number must be 11 digits with an allowed three-digit prefix, e.g.
                        // "13812345678" matches and "12012345678" does not.
                        if (it.isNotEmpty() && Pattern.matches("^((13[0-9])|(14[579])|(15[0-35-9])|(16[2567])|(17[0-35-8])|(18[0-9])|(19[0-35-9]))\\d{8}$", it)) {
                            activity.viewModel.apply {
                                // On success an empty goal list opens subject selection, otherwise
                                // the main page; on error only the loading dialog is hidden.
                                loginByMobile(it, activity.loginType, true,
                                    resultSuccess = { isGoalEmpty ->
                                        if (isGoalEmpty) {
                                            activity.navigateToSelectSubject()
                                        } else {
                                            activity.navigateToMain()
                                        }
                                    },
                                    responseGoal = { goal, isFinish ->
                                        setGoal(goal)
                                    },
                                    resultError = {
                                        activity.hideLoadingDialog()
                                    }
                                )
                            }
                        } else {
                            ToastHelper.showShortWarning(R.string.input_mobile, true)
                        }
                    }
                } else {
                    ToastHelper.showShortWarning(R.string.agree_privacy, true)
                }
            }

            else -> NewPhoneNumberActivity.run{
                val binding = activity.binding
                if (binding.e.isSelected) {
                    // Only loginType 1 and 2 are handled; any other value makes the click do
                    // nothing.
                    when (activity.loginType) {
                        1 -> {
                            activity.viewModel.apply {
                                // With an existing oauth record, the SMS token path leads to the
                                // main page; without one, code login leads to subject selection.
                                if (UserCache.oauthInfo != null) {
                                    val code = binding.c.text.toString()
                                    // Does nothing when no number was stored by the phone step or
                                    // the code is empty.
                                    if (activity.mobile != null && code.isNotEmpty()) {
                                        // Copied into a local before launching, so the coroutine
                                        // does not depend on later changes to activity.mobile.
                                        val mobile = activity.mobile!!
                                        viewModelScope.launch {
                                            // The first block shows the loading dialog, the
                                            // success block opens the main page, and the last
                                            // block hides the dialog.
                                            SmsLoginTokenLambda(
                                                {
                                                    activity.showLoadingDialog()
                                                },
                                                this@apply, code, mobile, true,
                                                {
                                                    activity.navigateToMain()
                                                },
                                                {
                                                    activity.hideLoadingDialog()
                                                }
                                            )
                                        }
                                    }
                                } else {
                                    val code = binding.c.text.toString()
                                    if (activity.mobile != null && code.isNotEmpty()) {
                                        loginByCode(activity.mobile!!, code, homePage = true,
                                            resultSuccess = {
                                                activity.navigateToSelectSubject()
                                            },
                                            responseInfo = { goalId ->
                                                activity.setGoalId(goalId)
                                            },
                                            resultError = {
                                                activity.hideLoadingDialog()
                                            }
                                        )
                                    }
                                }
                            }
                        }

                        2 -> {
                            // Same precondition as loginType 1: a stored number and a non-empty
                            // code.
                            val code = binding.c.text.toString()
                            if (activity.mobile != null && code.isNotEmpty()) {
                                activity.viewModel.apply {
                                    val mobile = activity.mobile!!
                                    viewModelScope.launch {
                                        UpdateMobileAndFetchGoalLambda(
                                            {
                                                activity.showLoadingDialog()
                                            },
                                            this@apply, code, mobile,
                                            {
                                                activity.navigateToSelectSubject()
                                            },
                                            {
                                                activity.hideLoadingDialog()
                                            }
                                        )
                                    }
                                }
                            }
                        }
                    }
                } else {
                    ToastHelper.showShortWarning(R.string.agree_privacy, true)
                }
            }
        }
    }
}
