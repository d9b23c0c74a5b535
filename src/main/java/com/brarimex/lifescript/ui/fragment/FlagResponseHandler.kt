/*
 * Handles failed responses for UserInfoFlagFragment in one of two ways, chosen by kind. Kind 0
 * dismisses the loading dialog and maps codes to error images or a toast. Any other kind always
 * shows a toast and reacts only to code 401.
 */
package com.brarimex.lifescript.ui.fragment

import com.brarimex.lifescript.R
import app.media.LoginRedirector
import util.ToastHelper

class FlagResponseHandler(
    private val fragment: UserInfoFlagFragment,
    private val kind: Int
) : (Int, String) -> Unit {

    override fun invoke(
        code: Int,
        message: String
    ) {
        if (kind == 0) {
            // 第一个处理函数的处理逻辑
            fragment.loadingDialog.dismiss()
            when (code) {
                401 -> LoginRedirector.toLogin(fragment.requireActivity())
                // Each of these three codes shows the message with its own image via showError
                // instead of a toast.
                1009003001 -> fragment.showError(R.mipmap.ic_assess_edit_frequent, message)
                1009003002 -> fragment.showError(R.mipmap.ic_assess_wait_days, message)
                1009003003 -> fragment.showError(R.mipmap.ic_assess_no_more_goal, message)
                else -> ToastHelper.showToast2(message, true)
            }
        } else {
            // 第二个处理函数的处理逻辑
            ToastHelper.showToast2(message, false)
            when (code) {
                401 -> LoginRedirector.toLogin(fragment.requireActivity())
            }
        }
    }
}
