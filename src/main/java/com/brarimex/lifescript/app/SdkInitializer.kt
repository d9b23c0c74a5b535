/*
 * Initialises Umeng's common SDK, one-click login verification and push from a suspend function,
 * running each stage in its own Dispatchers.Default block. Because withContext suspends until its
 * block finishes, the three stages run strictly in order. Umeng is configured first, the
 * verification helper next and push last. Within push, the manufacturer channels are registered
 * before PushAgent is set up, and PushClickHandler is attached before register is called.
 */
package com.brarimex.lifescript.app

import android.content.Context
import appcontext.ContextHolder
import com.umeng.commonsdk.UMConfigure
import com.umeng.message.PushAgent
import com.umeng.umverify.UMVerifyHelper
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import push.TokenCallback
import org.android.agoo.honor.HonorRegister
import org.android.agoo.huawei.HuaWeiRegister
import org.android.agoo.mezu.MeizuRegister
import org.android.agoo.oppo.OppoRegister
import org.android.agoo.vivo.VivoRegister
import org.android.agoo.xiaomi.MiPushRegistar

/**
 * 第三方 SDK 初始化
 */
class SdkInitializer {

    suspend fun initSdks(context: Context) {
        // Every SDK call below receives this appContext from ContextHolder, not the context passed
        // in.
        val appContext = ContextHolder(context).context
        withContext(Dispatchers.Default) {
            // 预初始化 UMeng
            UMConfigure.setLogEnabled(true)
            // preInit runs before init with the same key and channel name, so both calls must
            // change together.
            UMConfigure.preInit(
                appContext,
                "YOUR_UMENG_APP_KEY",
                "LifeScript"
            )

            // 初始化 UMeng
            UMConfigure.init(
                appContext,
                "YOUR_UMENG_APP_KEY",
                "LifeScript",
                UMConfigure.DEVICE_TYPE_PHONE,
                "YOUR_UMENG_MESSAGE_SECRET",
            )
        }

        withContext(Dispatchers.Default) {
            // 初始化一键登录认证
            val helper = TokenCallback(2)
            // The helper instance gets a TokenCallback built from 2. Its SDK logging is switched
            // off, and the auth SDK info is set immediately after it is obtained.
            val undefinedIns = UMVerifyHelper.getInstance(appContext, helper)
            undefinedIns.setLoggerEnable(false) //sdk日志开关
            undefinedIns.setAuthSDKInfo("YOUR_UMVERIFY_AUTH_SDK_INFO")
        }

        withContext(Dispatchers.Default) {
            // 注册厂商推送通道
            val paid = "YOUR_OPPO_APP_KEY"
            val psecret = "YOUR_OPPO_APP_SECRET"

            // The vendor channels register with appContext before PushAgent is obtained below.
            OppoRegister.register(appContext, paid, psecret)
            VivoRegister.register(appContext)
            MiPushRegistar.register(appContext, "YOUR_XIAOMI_APP_ID", "YOUR_XIAOMI_APP_KEY", false)
            HuaWeiRegister.register(appContext)
            MeizuRegister.register(appContext, "", "")
            HonorRegister.register(appContext)
            //初始化 PushSDK
            val pushAgent: PushAgent = PushAgent.getInstance(appContext)
            pushAgent.setDebugMode(false)
            // Sound, lights and vibrate each receive 1, and the display notification number is set
            // to 5.
            pushAgent.setNotificationPlaySound(1)
            pushAgent.setNotificationPlayLights(1)
            pushAgent.setNotificationPlayVibrate(1)
            pushAgent.displayNotificationNumber = 5
            //设置通知点击回调
            pushAgent.notificationClickHandler = PushClickHandler()
            // register and the third-party token callback each get a separate TokenCallback, built
            // from 1 and 0.
            pushAgent.register(TokenCallback(1))
            pushAgent.setThirdTokenCallback(TokenCallback(0))
        }
    }
}
