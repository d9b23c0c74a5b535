/*
 * Opens LoginRegisterActivity from the util's activity with params_user_logout set to true; unlike
 * OneKeyLoginUtil.redirectToLogin, it starts at once on the calling thread, not inside a coroutine
 * scope.
 */
package com.brarimex.lifescript.util

import android.content.Intent
import androidx.core.content.ContextCompat
import com.brarimex.lifescript.ui.activity.LoginRegisterActivity

/**
 * 跳转到登录页面
 */
class LogoutRedirectAction(private val util: OneKeyLoginUtil) {
    fun invoke() {
        val ctx = util.context
        val intent = Intent(ctx, LoginRegisterActivity::class.java)
        intent.putExtra("params_user_logout", true)
        ContextCompat.startActivity(util.context, intent, null)
    }
}
