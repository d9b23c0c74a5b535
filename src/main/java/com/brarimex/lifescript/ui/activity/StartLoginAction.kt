/*
 * Runs one step of the start-login screen's flow, chosen by the step number fixed at construction,
 * so one class can serve as each callback the screen hands out. Step 0 builds the privacy dialog
 * and wires steps 3, 4 and 5 into it as callbacks. Step 1 dismisses loading and starts one-key
 * login or falls back to phone login. Step 2 and any unmatched number show the loading dialog.
 * Step 3 opens the privacy policy page, step 4 records agreement and starts SDK setup, and step 5
 * closes the app. The steps read and write state kept on the activity, such as the loading dialog
 * and the one-key login flags.
 */
package com.brarimex.lifescript.ui.activity

import android.content.Intent
import android.os.Build
import android.util.Log
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.lifecycle.lifecycleScope
import com.brarimex.data.cache.DeviceCache
import com.brarimex.data.network.log.UserActionLogger
import com.brarimex.lifescript.R
import com.brarimex.lifescript.ui.dialog.PrivacyPolicyDialog
import com.brarimex.lifescript.util.showLoading
import com.umeng.umverify.view.UMAuthRegisterViewConfig
import com.umeng.umverify.view.UMAuthUIConfig
import app.dispatch2.MultiTargetHandler
import app.media.CommonUtils
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Returns Any because step 0 yields the built dialog while every other step yields Unit.
 */
class StartLoginAction(private val activity: StartLoginActivity, private val step: Int) : Function0<Any> {
    override operator fun invoke(): Any {
        return when (step) {
            0 -> {
                // The dialog is built and returned to the caller; steps 3, 4 and 5 become its
                // three action callbacks in that order, and the last lambda logs whether push
                // permission was granted.
                PrivacyPolicyDialog(
                    activity,
                    StartLoginAction(activity, 3),
                    StartLoginAction(activity, 4),
                    StartLoginAction(activity, 5),
                    { granted: Boolean -> UserActionLogger.log(if (granted) "[推送权限] 授权成功" else "[推送权限] 授权被拒绝") }
                )
            }
            1 -> {
                // Dismissed first, so the loading dialog goes away whether login starts, is
                // skipped or the login helper is missing.
                activity.loadingDialog.dismiss()
                // Guards against starting login twice or on a finishing or destroyed activity; the
                // skip also clears the pending permission request flag.
                if (activity.hasTriggeredOneKeyLogin || activity.isFinishing || activity.isDestroyed) {
                    activity.hasPendingPermissionRequest = false
                    activity.logger.w("initUMSdkAndAutoLogin(), 已触发或Activity已销毁，跳过: hasTriggered=" + activity.hasTriggeredOneKeyLogin + ", isFinishing=" + activity.isFinishing + ", isDestroyed=" + activity.isDestroyed)
                } else {
                    // Set before any SDK work, so a second call of step 1 takes the skip branch
                    // even if this one falls back or finds no helper.
                    activity.hasTriggeredOneKeyLogin = true
                    activity.logger.d("initUMSdkAndAutoLogin(), SDK准备就绪，自动触发一键登录")
                    UserActionLogger.log("SDK准备就绪，自动触发一键登录")
                    val loginUtil = activity.viewModel.oneKeyLoginUtil
                    // With no login helper nothing more happens and the step ends quietly, though
                    // the trigger flag stays set.
                    if (loginUtil != null) {
                        if (loginUtil.isEnvAvailable) {
                            UserActionLogger.log("[一键登录] SDK可用，显示授权页")
                            // showLoading runs on the helper's own scope, so the auth page setup
                            // below goes on without waiting for it.
                            loginUtil.scope.launch { loginUtil.showLoading() }
                            // The same value drives both the back-return behavior here and,
                            // further down, whether the nav return button is hidden.
                            val returnHidden = loginUtil.returnHidden
                            loginUtil.phoneNumberAuthHelper.closeAuthPageReturnBack(returnHidden)
                            loginUtil.phoneNumberAuthHelper.setUIClickListener(
                                androidx.camera.camera2.internal.compat.workaround.SharedCallback(loginUtil, 23)
                            )
                            // 7: sensor portrait; 3: behind, used on API 26
                            val orientation = if (Build.VERSION.SDK_INT != 26) 7 else 3
                            val context = loginUtil.context
                            // The whole auth page look is configured before getLoginToken is
                            // called below; the privacy links use the agreement and privacy URLs,
                            // and colors come from app resources.
                            val uiConfigBuilder = UMAuthUIConfig.Builder()
                                .setAppPrivacyOne(context.getString(R.string.user_privacy), CommonUtils.getAgreementUrl())
                                .setAppPrivacyTwo(context.getString(R.string.privacy_detail), CommonUtils.getPrivacyUrl())
                                .setAppPrivacyColor(context.getColor(R.color.color_gray_7f), context.getColor(R.color.theme_green))
                                .setSwitchAccHidden(false)
                                .setLogBtnToastHidden(true)
                                .setStatusBarColor(context.getColor(R.color.theme_color))
                                // View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
                                .setStatusBarUIFlag(8192)
                                .setNavHidden(true)
                                .setNavReturnHidden(returnHidden)
                                .setLightColor(false)
                                .setPageBackgroundPath("bg_one_click_login")
                                .setLogoImgPath("ic_logo")
                                .setLogoOffsetY(40)
                                .setNumberColor(context.getColor(R.color.text_black_color))
                                .setLogBtnBackgroundPath("bg_button_selector")
                                .setLogBtnTextColor(context.getColor(R.color.white))
                                .setSwitchAccTextColor(context.getColor(R.color.theme_green))
                                .setAuthPageActIn("activity_bottom_in", "activity_top_out")
                                .setAuthPageActOut("activity_bottom_in", "activity_top_out")
                                .setVendorPrivacyPrefix("《")
                                .setVendorPrivacySuffix("》")
                                .setWebNavTextSizeDp(16)
                                .setWebHiddeProgress(false)
                                .setWebViewStatusBarColor(context.getColor(R.color.theme_color))
                                .setWebNavColor(context.getColor(R.color.theme_color))
                                .setWebNavTextColor(context.getColor(R.color.text_black_color))
                                .setWebNavReturnImgPath("ic_close")
                                .setWebSupportedJavascript(true)
                                .setWebCacheMode(1)
                                .setScreenOrientation(orientation)
                            // Applied before the custom close button is registered and before the
                            // token request starts.
                            loginUtil.phoneNumberAuthHelper.setAuthUIConfig(uiConfigBuilder.create())

                            // Close button added to the auth page
                            val density = context.resources.displayMetrics.density
                            // Sizes scale dp by density: at density 3.0 the button is 105 px
                            // square, with a 60 px left margin and a 30 px top margin.
                            val closeSize = (35 * density).toInt()
                            val closeButton = ImageView(context)
                            val params = FrameLayout.LayoutParams(closeSize, closeSize)
                            params.leftMargin = (20 * density).toInt()
                            params.topMargin = (10 * density).toInt()
                            closeButton.layoutParams = params
                            closeButton.setImageResource(R.drawable.ic_close_green)
                            closeButton.scaleType = ImageView.ScaleType.CENTER_INSIDE
                            closeButton.isClickable = true
                            closeButton.isFocusable = true
                            // Closing works like the SDK's own back button: quit the page and hand over to phone login
                            closeButton.setOnClickListener { loginUtil.handleCancel() }
                            // The custom interface also routes to handleCancel, so the view's own
                            // click listener and the SDK callback cancel the same way.
                            val registerViewConfig = UMAuthRegisterViewConfig.Builder()
                                .setView(closeButton)
                                .setRootViewId(1)
                                .setCustomInterface { loginUtil.handleCancel() }
                                .build()
                            // Registered under the key close_btn.
                            loginUtil.phoneNumberAuthHelper.addAuthRegistViewConfig("close_btn", registerViewConfig)
                            // Set before getLoginToken, so the listener is in place when the
                            // request starts.
                            val authListener = MultiTargetHandler(loginUtil, 14)
                            loginUtil.phoneNumberAuthHelper.setAuthListener(authListener)
                            loginUtil.phoneNumberAuthHelper.getLoginToken(context, 5000)
                        } else {
                            // When the environment is unavailable no auth page is built, and the
                            // user goes straight to phone number login.
                            Log.w("OneKeyLoginUtil", "oneKeyLogin(), SDK不可用，降级到手机号登录")
                            UserActionLogger.log("[一键登录] SDK不可用，降级到手机号登录")
                            loginUtil.fallbackToPhoneLogin()
                        }
                    }
                }
                Unit
            }
            // Shows the loading dialog that step 1 later dismisses.
            2 -> {
                activity.loadingDialog.show()
                Unit
            }
            3 -> {
                // Opens the privacy policy in the in-app web view, passing title and URL through
                // the params_title and params_web_url extras.
                val intent = Intent(activity, CommonWebViewActivity::class.java)
                intent.putExtra(
                    "params_title",
                    activity.getString(R.string.life_script_privacy_policy)
                )
                intent.putExtra("params_web_url", CommonUtils.getPrivacyUrl())
                activity.startActivity(intent)
                Unit
            }
            // Agreement path: persists consent, clears the first-install flag if still set, then
            // starts SDK setup and continues the screen flow.
            4 -> {
                DeviceCache.setAgreePrivacy(true)
                DeviceCache.setAgreePrivacy(true)

                // 标记首次安装已完成
                if (DeviceCache.isFirstInstall()) {
                    UserActionLogger.log("[隐私协议] 用户同意，标记首次安装完成")
                    DeviceCache.setFirstInstall(false)
                }

                UserActionLogger.log("[隐私协议] 用户同意后初始化隐私相关SDK")
                // SDK setup runs on Dispatchers.Default in the activity's lifecycle scope, so it
                // is cancelled when the activity is destroyed. onPrivacyAgreed runs right after
                // the launch, without waiting for it.
                activity.lifecycleScope.launch(
                    Dispatchers.Default,
                    block = { PrivacyAgreeTask(activity).run() }
                )
                activity.onPrivacyAgreed()
                Unit
            }
            5 -> {
                UserActionLogger.log("用户不同意隐私协议，退出应用")
                // finishAffinity closes this activity and the activities below it in the same task
                // that share its affinity, so declining leaves the app.
                activity.finishAffinity()
                Unit
            }
            else -> {
                // Any step number other than 0 to 5 acts like step 2.
                activity.loadingDialog.show()
                Unit
            }
        }
    }
}
