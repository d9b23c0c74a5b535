/*
 * Puts the payment SDK into its online environment and logs the setting; register fetches the
 * provider-held registrar for an activity, logs that activity's class and repeats the same setup.
 */
package com.brarimex.lifescript.app

import android.app.Activity
import android.content.Context
import android.util.Log
import com.alipay.sdk.app.EnvUtils

/**
 * 支付宝 SDK 注册
 * 支付宝不需要 appId 注册，只设定 SDK 的支付环境（正式环境）
 */
class AlipayRegistrar(val context: Context) {

    /**
     * 应用启动时注册
     */
    fun registerApp() {
        // This is a static, process-wide setting, so calling it before every payment just repeats
        // the assignment.
        EnvUtils.setEnv(EnvUtils.EnvEnum.ONLINE)
        Log.d("AlipaySdk", "registerApp(), env=${EnvUtils.geEnv()}")
    }

    /**
     * 支付页打开或支付前注册
     */
    fun registerAlipay(activity: Activity) {
        Log.d("AlipaySdk", "registerAlipay(), activity=${activity.javaClass.simpleName}")
        registerApp()
    }

    companion object {
        @Volatile
        var instance: AlipayRegistrar? = null

        private val provider = CacheSingletonProvider()

        /**
         * Comes entirely from the provider; the instance field is not set here.
         */
        fun getInstance(context: Context): AlipayRegistrar = provider.getCacheInstance(context)

        /** 支付前注册 */
        fun register(activity: Activity) = getInstance(activity).registerAlipay(activity)

        /** 以页面创建注册器（支付页懒加载用） */
        fun registerApp(activity: Activity): AlipayRegistrar = AlipayRegistrar(activity)
    }
}
