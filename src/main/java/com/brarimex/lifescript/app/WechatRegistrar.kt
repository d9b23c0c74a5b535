/*
 * Creates the WeChat API object, keeps it in wxApi for other screens and registers the app ID; a
 * broadcast receiver then repeats the registration whenever WeChat signals a refresh.
 */
package com.brarimex.lifescript.app

import android.content.Context
import android.content.IntentFilter
import android.util.Log
import androidx.core.content.ContextCompat
import com.tencent.mm.opensdk.constants.ConstantsAPI
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.tencent.mm.opensdk.openapi.WXAPIFactory

/**
 * 微信 SDK 注册
 * 持有 IWXAPI，供登录、支付与回调页使用
 */
class WechatRegistrar(val context: Context) {

    /** 微信 API，registerWechat 后可用 */
    @JvmField
    var wxApi: IWXAPI? = null

    /**
     * 将应用注册到微信，并在微信启动时重新注册
     */
    fun registerWechat() {
        val api = WXAPIFactory.createWXAPI(context, APP_ID, true)
        // Stored before registerApp, so wxApi is set even when registration returns false.
        wxApi = api
        val registered = api.registerApp(APP_ID)
        Log.d("WechatSdk", "registerWechat(), registered=$registered")
        // 微信启动后会发出刷新广播，收到后重新注册（MultiBroadcastReceiver type 0）
        ContextCompat.registerReceiver(
            context, MultiBroadcastReceiver(this, 0),
            IntentFilter(ConstantsAPI.ACTION_REFRESH_WXAPP), ContextCompat.RECEIVER_EXPORTED
        )
    }

    companion object {
        const val APP_ID = "YOUR_WECHAT_APP_ID"

        @Volatile
        var instance: WechatRegistrar? = null

        private val provider = DeviceCacheSingletonProvider()

        fun getInstance(context: Context): WechatRegistrar = provider.getInstance(context)

        /**
         * Lets callers write WechatRegistrar[context] in place of getInstance.
         */
        operator fun get(context: Context): WechatRegistrar = getInstance(context)
    }
}
