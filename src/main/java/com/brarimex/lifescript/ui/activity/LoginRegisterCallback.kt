/*
 * Reacts to login results on the login screen by an integer code. Code 1 treats the result as an
 * integer and completes the login. Code 0 and every other code treat the result as a message
 * string and show it in a toast after closing the loading dialog.
 */
package com.brarimex.lifescript.ui.activity

import android.content.Intent
import com.brarimex.data.cache.UserCache
import com.brarimex.data.network.log.UserActionLogger
import com.brarimex.uikit.util.ActivityCollector
import app.media.MediaHelper

class LoginRegisterCallback(
    private val activity: LoginRegisterActivity,
    private val action: Int
) : Function1<Any?, Unit> {
    override fun invoke(result: Any?) {
        when (action) {
            0 -> {
                val msg = result as String
                val companion = LoginRegisterActivity.Companion
                this.activity.loadingDialog.dismiss()
                MediaHelper.showToast2(msg, false)
            }
            1 -> {
                val registerResult = result as Int
                val companion = LoginRegisterActivity.Companion
                this.activity.loadingDialog.dismiss()
                UserActionLogger.log("短信验证码登录成功")
                // 确保 ViewModel 已创建
                this.activity.viewModel
                UserActionLogger.log("[USER-OAUTH] 设置登录标识")
                // Both login flags are written before the other activities are finished and the
                // next screen starts.
                UserCache.setLogin(true)
                UserCache.setUserLogout(false)
                ActivityCollector.finishAll()
                // A positive result opens the main screen, and zero or less opens the user info
                // screen; for example 1 goes to main and 0 to user info.
                val intent = if (registerResult > 0) {
                    Intent(this.activity, MainActivity::class.java)
                } else {
                    Intent(this.activity, UserInfoActivity::class.java)
                }
                this.activity.startActivity(intent)
                // The activity also finishes itself after starting the next screen.
                this.activity.finish()
            }
            else -> {
                val msg = result as String
                val companion = LoginRegisterActivity.Companion
                this.activity.loadingDialog.dismiss()
                MediaHelper.showToast2(msg, false)
            }
        }
    }
}
