/*
 * Handles failure callbacks carrying a code and a message for MeFragment's requests, and the type
 * set at construction chooses the reaction. codeValue is cast to Int before the branch, so a
 * non-Int code throws for every type. Branches differ in whether they dismiss the loading dialog,
 * in the flag passed to showToast, and in how code 401 is handled: types 1 to 3 show the logout
 * dialog, types 4, 5, 7 and else redirect to login, and types 0 and 6 ignore the code.
 */
package com.brarimex.lifescript.ui.fragment

import app.media.LoginRedirector
import app.media.MediaHelper

/**
 * MeFragment 的失败回调（错误码、错误信息），type 决定执行哪一种处理
 */
class MeFragmentErrorHandler(
    @JvmField val fragment: MeFragment,
    @JvmField val type: Int
) : Function2<Any?, Any?, Unit> {

    override fun invoke(codeValue: Any?, msgValue: Any?) {
        val code = codeValue as Int
        when (type) {
            0 -> {
                // Type 0 needs a non-null String message; the other types accept null.
                val msg = msgValue as String
                fragment.logger.w("One key login fail, code:$code, msg:$msg")
                MediaHelper.showToast(msg, true)
            }
            1 -> {
                // Type 1 logs only and shows no toast.
                val msg = msgValue as String?
                fragment.logger.w("loadWealthOverview fail, code:$code, msg:$msg")
                // 处理登录过期
                if (code == 401) {
                    fragment.showLogoutDialog()
                }
            }
            2 -> {
                // Types 2 and 3 act alike: they toast the message and, on 401, ask the user
                // through the logout dialog.
                MediaHelper.showToast(msgValue as String?, true)
                // 处理登录过期
                if (code == 401) {
                    fragment.showLogoutDialog()
                }
            }
            3 -> {
                MediaHelper.showToast(msgValue as String?, true)
                if (code == 401) fragment.showLogoutDialog()
            }
            4 -> {
                val msg = msgValue as String?
                fragment.loadingDialog.dismiss()
                // Types 0, 2, 3, 4 and 6 pass true to showToast; types 5, 7 and else pass false.
                MediaHelper.showToast(msg, true)
                if (code == 401) {
                    // On 401 these branches redirect at once instead of showing a dialog.
                    LoginRedirector.redirect(fragment.requireActivity())
                }
            }
            5 -> {
                val msg = msgValue as String?
                fragment.loadingDialog.dismiss()
                MediaHelper.showToast(msg, false)
                if (code == 401) {
                    LoginRedirector.redirect(fragment.requireActivity())
                }
            }
            6 -> {
                val msg = msgValue as String?
                fragment.loadingDialog.dismiss()
                // Type 6 ignores the code, so a 401 here only shows the toast.
                MediaHelper.showToast(msg, true)
            }
            7 -> {
                val msg = msgValue as String?
                fragment.loadingDialog.dismiss()
                MediaHelper.showToast(msg, false)
                if (code == 401) {
                    LoginRedirector.redirect(fragment.requireActivity())
                }
            }
            else -> {
                // Covers type 8 and above; the agent avatar upload in MeFragmentCallback type 19
                // reports failures here.
                val msg = msgValue as String?
                fragment.loadingDialog.dismiss()
                MediaHelper.showToast(msg, false)
                if (code == 401) {
                    LoginRedirector.redirect(fragment.requireActivity())
                }
            }
        }
    }
}
