/*
 * Initialises the picture selector, then registers WeChat, Alipay and Xiaohongshu in that order.
 * Each step is timed and its success or failure is logged to UserActionLogger. A failing step does
 * not stop the later ones, and logAppReady is called after all four.
 */
package com.brarimex.lifescript.app

import com.brarimex.data.network.log.UserActionLogger

/**
 * 第三方 SDK（图片选择器 / 微信 / 支付宝 / 小红书）初始化，各自记录耗时与结果，
 * 全部完成后记录应用就绪。
 */
internal suspend fun initThirdPartySdks(app: LifeScriptApplication) {
        // [图片选择器] 初始化
        run {
            // PictureSdk(app) is called only for its setup and its result is discarded; t is read
            // before it, so the logged duration includes a throw.
            val s = "图片选择器"; val t = System.currentTimeMillis()
            try { PictureSdk(app); UserActionLogger.logSdkInit(s, true, System.currentTimeMillis() - t) }
            catch (e: Exception) { UserActionLogger.logSdkInit(s, false, System.currentTimeMillis() - t); UserActionLogger.log("${s} 初始化异常", e.message ?: "") }
        }

        // [微信] SDK 注册
        run {
            val s = "微信"; val t = System.currentTimeMillis()
            try { WechatRegistrar.getInstance(app).registerWechat(); UserActionLogger.logSdkInit(s, true, System.currentTimeMillis() - t) }
            catch (e: Exception) { UserActionLogger.logSdkInit(s, false, System.currentTimeMillis() - t); UserActionLogger.log("${s} 初始化异常", e.message ?: "") }
        }

        // [支付宝] SDK 注册
        run {
            val s = "支付宝"; val t = System.currentTimeMillis()
            try { AlipayRegistrar.getInstance(app).registerApp(); UserActionLogger.logSdkInit(s, true, System.currentTimeMillis() - t) }
            catch (e: Exception) { UserActionLogger.logSdkInit(s, false, System.currentTimeMillis() - t); UserActionLogger.log("${s} 初始化异常", e.message ?: "") }
        }

        // [小红书] SDK 注册
        run {
            val s = "小红书"; val t = System.currentTimeMillis()
            try { XhsShareRegistrar.getInstance(app).registerXhsShare(); UserActionLogger.logSdkInit(s, true, System.currentTimeMillis() - t) }
            catch (e: Exception) { UserActionLogger.logSdkInit(s, false, System.currentTimeMillis() - t); UserActionLogger.log("${s} 初始化异常", e.message ?: "") }
        }

        // Runs even if every step above failed, since each exception is caught in its own block.
        UserActionLogger.logAppReady()
}
