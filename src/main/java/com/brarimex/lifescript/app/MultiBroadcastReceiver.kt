package com.brarimex.lifescript.app

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.util.Log

/**
 * 多类型广播接收器
 *
 * @param target 接收器的持有者
 * @param type 广播接收器类型
 *     type 0: 微信广播接收器, 重新将应用注册到微信
 *     (其他类型是 ExoPlayer 与小米推送 SDK 内部的接收器, 项目未用, 不在此处)
 */
class MultiBroadcastReceiver(
    private val target: Any,
    private val type: Int
) : BroadcastReceiver() {

    /**
     * 多类型广播接收器接收到消息时
     *
     * @param context  广播运行的上下文
     * @param intent   携带消息的意向
     */
    override fun onReceive(context: Context, intent: Intent) {
        // type is fixed at construction, and the branch casts target to its class, so a
        // mismatched target throws ClassCastException.
        when (type) {

            /**
             * 微信广播接收器
             * 重新将应用注册到微信
             */
            0 -> {

                // 打印接收到的广播 ACTION
                Log.d("WechatSdk", "onReceive(), action=${intent.action}")

                // 将该应用注册到微信
                (target as WechatRegistrar).wxApi?.registerApp("YOUR_WECHAT_APP_ID")
            }
        }
    }
}
