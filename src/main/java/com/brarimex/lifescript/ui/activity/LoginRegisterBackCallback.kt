/*
 * Handles Back for LoginRegisterActivity: it finishes the screen only when it was not opened from
 * logout, and otherwise consumes the press.
 */
package com.brarimex.lifescript.ui.activity

import androidx.activity.OnBackPressedCallback

class LoginRegisterBackCallback(private val activity: LoginRegisterActivity) : OnBackPressedCallback(true) {

    override fun handleOnBackPressed() {
        // 仅在非"退出登录"入口进入时允许 finish
        if (activity.isUserLogout.not()) {
            activity.finish()
        }
    }

}
