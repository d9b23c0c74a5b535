/*
 * Registers the app with the share SDK using APP_KEY with SDK logging on; the callback only logs
 * success or the error code, message and exception, so a failure does not reach the caller.
 */
package com.brarimex.lifescript.app

import android.content.Context
import android.util.Log
import com.xingin.xhssharesdk.callback.XhsShareRegisterCallback
import com.xingin.xhssharesdk.core.XhsShareSdk
import com.xingin.xhssharesdk.model.config.XhsShareGlobalConfig

/**
 * 小红书分享 SDK 注册
 */
class XhsShareRegistrar(val context: Context) {

    /**
     * 将应用注册到小红书分享 SDK，结果只记日志
     */
    fun registerXhsShare() {
        XhsShareSdk.registerApp(context, APP_KEY, XhsShareGlobalConfig().setEnableLog(true),
            object : XhsShareRegisterCallback {
                override fun onSuccess() {
                    Log.d("XhsShareSdk", "registerXhsShare(), onSuccess()")
                }

                override fun onError(errorCode: Int, errorMessage: String, exception: Exception?) {
                    // Log.e accepts a null throwable, so an error that has no exception still
                    // logs.
                    Log.e("XhsShareSdk", "registerXhsShare(), onError(): $errorCode $errorMessage", exception)
                }
            })
    }

    companion object {
        const val APP_KEY = "YOUR_XHS_APP_KEY"

        @Volatile
        var instance: XhsShareRegistrar? = null

        private val provider = WebSingletonProvider()

        /**
         * Comes from the provider; the instance field is not touched here.
         */
        fun getInstance(context: Context): XhsShareRegistrar = provider.getInstance(context)
    }
}
