/*
 * Handles failure callbacks on the start screen. Kinds 0 to 2 dismiss the loading dialog, log the
 * failure and may show a toast. The remaining kind covers a failed goal-count lookup and sends the
 * user on to UserInfoActivity.
 */
package com.brarimex.lifescript.ui.activity

import android.content.Intent
import android.util.Log
import com.brarimex.data.network.log.UserActionLogger
import com.brarimex.lifescript.R
import toast.showToast2

// kind selects the failure callback: 0 device login, 1 one-tap login, 2 WeChat login, else goal count query
class StartLoginResultHandler(val activity: StartLoginActivity, val kind: Int) : (Int, String?) -> Unit {
    override fun invoke(code: Int, msg: String?) {
        with(activity) {
            when (kind) {
                0 -> {
                    loadingDialog.dismiss()
                    Log.w("StartLoginActivity", "letsGo(), 设备登录失败: $msg")
                    UserActionLogger.log("[开始旅程] 设备登录失败", "msg=$msg")
                    // A null msg still shows a toast, with empty text.
                    showToast2(msg ?: "", true)
                }
                1 -> {
                    // A null msg throws here, before the dialog is dismissed.
                    val message = msg!!
                    loadingDialog.dismiss()
                    // Resets the in-progress and triggered flags before falling back to the login
                    // and register screen.
                    hasAgreedPrivacyFlag = false
                    hasTriggeredOneKeyLogin = false
                    logger.d("initUMSdkAndAutoLogin(), 一键登录失败")
                    UserActionLogger.log("一键登录失败", "msg=$message")
                    // An empty message skips the toast, but LoginRegisterActivity still opens.
                    if (message.isNotEmpty()) {
                        showToast2(message, true)
                    }
                    startActivity(Intent(this, LoginRegisterActivity::class.java))
                }
                2 -> {
                    loadingDialog.dismiss()
                    Log.w("StartLoginActivity", "handleWechatCode(), 微信登录失败: code=$code, msg=$msg")
                    UserActionLogger.log("[微信登录] 失败", "code=$code, msg=$msg")
                    // The string resource is used only when msg is null.
                    showToast2(msg ?: getString(R.string.wechat_login_failed), true)
                }
                else -> {
                    // Both code and msg are ignored. Finishing this screen keeps back navigation
                    // from returning to it.
                    Log.w("StartLoginActivity", "routeAfterWechatLogin(), count 查询失败，进 UserInfoActivity")
                    startActivity(Intent(this, UserInfoActivity::class.java))
                    finish()
                }
            }
        }
    }
}
