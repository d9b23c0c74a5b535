/*
 * Runs one of three login paths on click, chosen by mode: mode 0 starts device login through the
 * view model, mode 1 sends a WeChat authorization request, and any other mode starts phone login.
 * The phone path uses one-tap authorization through viewModel.startAuth when cellular is usable,
 * and otherwise opens LoginRegisterActivity for SMS login. hasAgreedPrivacyFlag on the activity
 * works as a busy guard for that path: it is set when the attempt starts and cleared here only on
 * the SMS fallback.
 */
package com.brarimex.lifescript.ui.activity

import android.content.Intent
import android.telephony.TelephonyManager
import android.util.Log
import android.view.View
import com.brarimex.data.network.log.UserActionLogger
import com.brarimex.lifescript.R
import com.brarimex.lifescript.app.WechatRegistrar
import com.tencent.mm.opensdk.modelmsg.SendAuth
import app.media.MediaHelper

class StartLoginClickListener(val activity: StartLoginActivity, val mode: Int) : View.OnClickListener {
    override fun onClick(view: View) {
        when (mode) {
            0 -> {
                UserActionLogger.log("点击开始旅程")
                Log.d("StartLoginActivity", "letsGo()")
                UserActionLogger.log("[开始旅程] 使用设备登录")
                val viewModel = activity.viewModel
                viewModel.deviceLogin(StartLoginAction(activity, 6), LoginResultHandler(activity, 0), StartLoginResultHandler(activity, 0))
            }
            1 -> {
                UserActionLogger.logClick("微信登录")
                val registrar = WechatRegistrar.getInstance(activity)
                val wx_api = registrar.wxApi
                // A toast appears both when the SDK handle is null and when WeChat is not
                // installed.
                if (!(wx_api != null && wx_api.isWXAppInstalled())) {
                    MediaHelper.showToast2(registrar.context.getString(R.string.err_code_not_installed), true)
                } else {
                    val req = SendAuth.Req()
                    req.scope = "snsapi_userinfo"
                    // The state ends in the current millisecond count, so each request carries a
                    // different value.
                    req.state = "lifescript_app_" + System.currentTimeMillis()
                    // wxApi is read again and null-checked, and the log shows sent=false when it
                    // is null or when sendReq returns false.
                    val wx_api2 = registrar.wxApi
                    Log.d("WechatSdk", "sendAuthLogin(), sent=" + (wx_api2 != null && wx_api2.sendReq(req)))
                }
            }
            else -> {
                // A click while the flag is set does nothing, so only one phone login attempt runs
                // at a time.
                if (activity.hasAgreedPrivacyFlag) {
                    Log.d("StartLoginActivity", "ivPhoneLogin clicked, but SDK init in progress, skip")
                } else {
                    activity.hasAgreedPrivacyFlag = true
                    UserActionLogger.logClick("手机号登录")
                    Log.d("StartLoginActivity", "handleExistingAccountLogin()")
                    UserActionLogger.log("[已有账号] 开始登录流程")
                    // Cellular is usable when the device has a phone radio (type != 0) and the SIM is ready (state 5)
                    val hasCellular = try {
                        val manager = (activity.getSystemService("phone") as? TelephonyManager)
                        // With a null manager the phone-type test passes, but simState falls back
                        // to 1, so the result is false; phoneType 1 with simState 5 gives true.
                        !(manager != null && manager.phoneType == 0) && (manager?.simState ?: 1) == 5
                    } catch (e: Exception) {
                        activity.logger.e("hasCellular(), error: " + e.message)
                        false
                    }
                    if (hasCellular) {
                        Log.d("StartLoginActivity", "handleExistingAccountLogin(), 有蜂窝网络，初始化一键登录")
                        UserActionLogger.log("[已有账号] 使用一键登录")
                        activity.loadingDialog.show()
                        // The returned helper is kept on the activity, and the flag stays set on
                        // this path.
                        activity.loginSdkHelper = activity.viewModel.startAuth(activity, false, LoginResultHandler(activity, 1), StartLoginResultHandler(activity, 1), StartLoginAction(activity, 1))
                    } else {
                        Log.d("StartLoginActivity", "handleExistingAccountLogin(), 无蜂窝网络，跳转短信登录")
                        UserActionLogger.log("[已有账号] 跳转短信登录")
                        // Clearing the flag lets the user tap again after coming back from the SMS
                        // screen.
                        activity.hasAgreedPrivacyFlag = false
                        activity.startActivity(Intent(activity, LoginRegisterActivity::class.java))
                    }
                }
            }
        }
    }
}
