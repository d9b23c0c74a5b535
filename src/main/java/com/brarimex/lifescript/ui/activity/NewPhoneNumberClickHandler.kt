/*
 * Routes one result callback from the phone-number flow to the activity. The branch index fixed at
 * construction selects both the cast of the value and the handling. Every listed branch dismisses
 * the loading dialog first. Int branches decide navigation: zero opens the login screen, and other
 * values finish the activity, returning RESULT_OK and clearing the session when the activity came
 * from the Me fragment. String branches show their text as a toast.
 */
package com.brarimex.lifescript.ui.activity

import android.content.Intent
import app.media.MediaHelper
import com.brarimex.data.network.response.model.AppProtocol
import session.AppSessionClearer

internal class NewPhoneNumberClickHandler(
    private val activity: NewPhoneNumberActivity,
    private val branch: Int,
) : Function1<Any?, Unit> {
    override fun invoke(p1: Any?) {
        when (branch) {
            0 -> {
                val intValue = p1 as Int
                this.activity.loadingDialog.dismiss()
                // 检查是否从AI聊天页面跳转过来
                val fromAiChat = this.activity.getIntent().getStringExtra("key_from") == "ai_chat"
                // The AI-chat check comes before the value check, so a caller from AI chat gets
                // bind_status "completed" and a cleared session even when the value is 0.
                if (fromAiChat) {
                    val resultIntent = android.content.Intent()
                    resultIntent.putExtra("bind_status", "completed")
                    this.activity.setResult(android.app.Activity.RESULT_OK, resultIntent)
                    AppSessionClearer.clear()
                    this.activity.finish()
                } else if (intValue == 0) {
                    this.activity.startActivity(android.content.Intent(this.activity, StartLoginActivity::class.java))
                    this.activity.finish()
                } else {
                    // A result intent and session clearing happen only for the Me-fragment caller;
                    // any other caller just sees the activity finish.
                    if (this.activity.fromMeFragment) {
                        val resultIntent = android.content.Intent()
                        resultIntent.putExtra("result_number_type", true)
                        this.activity.setResult(android.app.Activity.RESULT_OK, resultIntent)
                        AppSessionClearer.clear()
                    }
                    this.activity.finish()
                }
            }
            1 -> {
                val it = p1 as String
                this.activity.loadingDialog.dismiss()
                MediaHelper.showToast2(it, true)
            }

            2 -> {
                val it = p1 as Int
                this.activity.loadingDialog.dismiss()
                if (it == 0) {
                    this.activity.startActivity(Intent(this.activity, StartLoginActivity::class.java))
                    this.activity.finish()
                } else if (this.activity.fromMeFragment) {
                    val resultIntent = Intent()
                    resultIntent.putExtra("result_number_type", true)
                    // -1 is Activity.RESULT_OK, the same result that branch 0 sets by name.
                    this.activity.setResult(-1, resultIntent)
                    AppSessionClearer.clear()
                    this.activity.finish()
                } else {
                    this.activity.finish()
                }
            }

            3 -> {
                val it = p1 as String
                this.activity.loadingDialog.dismiss()
                MediaHelper.showToast2(it, true)
            }

            4 -> {
                val it = p1 as String
                this.activity.loadingDialog.dismiss()
                MediaHelper.showToast2(it, true)
            }

            5 -> {
                val it = p1 as Int
                this.activity.loadingDialog.dismiss()
                // Unlike branch 2, a zero here starts the login screen without finishing this
                // activity.
                if (it == 0) {
                    this.activity.startActivity(Intent(this.activity, StartLoginActivity::class.java))
                } else if (this.activity.fromMeFragment) {
                    val resultIntent = Intent()
                    resultIntent.putExtra("result_number_type", true)
                    this.activity.setResult(-1, resultIntent)
                    AppSessionClearer.clear()
                    this.activity.finish()
                } else {
                    this.activity.finish()
                }
            }

            6 -> {
                val it = p1 as String
                this.activity.loadingDialog.dismiss()
                MediaHelper.showToast2(it, true)
            }

            else -> {
                p1 as AppProtocol
            }
        }
    }
}
