package com.brarimex.lifescript.app

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import android.net.NetworkInfo
import android.os.BatteryManager
import android.os.Handler
import android.telephony.TelephonyManager
import android.util.Log

import com.xiaomi.mipush.sdk.NotificationClickedActivity

/**
 * 多类型广播接收器
 *
 * @param target 接收器的持有者
 * @param type 广播接收器类型
 *     type 0: 微信广播接收器, 重新将应用注册到微信
 *     type 1: 网络状态广播接收器, 计算网络类型并上报
 *     type 2: 非初始粘性广播时, 解析意向并分发给持有者
 *     type 3: 电池信息变更广播接收器
 *     type else: 关闭通知点击页面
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
        // type is fixed at construction, and each branch casts target to its own class, so a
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

            /**
             * 网络状态广播接收器
             * 当网络连接状态或网络类型发生变化时
             */
            1 -> {

                // 根据当前活动网络计算网络类型编号
                val networkType = run {
                    // A missing service or a SecurityException yields 0, and no active or
                    // connected network yields 1.
                    val connectivityManager = context.getSystemService(
                        Context.CONNECTIVITY_SERVICE) as ConnectivityManager?
                        ?: return@run 0

                    val activeNetworkInfo: NetworkInfo? = try {
                        @Suppress("DEPRECATION")
                        connectivityManager.activeNetworkInfo
                    } catch (e: SecurityException) {
                        return@run 0
                    }

                    // 无活动网络或未连接
                    @Suppress("DEPRECATION")
                    if (activeNetworkInfo == null || !activeNetworkInfo.isConnected) {
                        return@run 1
                    }

                    @Suppress("DEPRECATION")
                    when (activeNetworkInfo.type) {
                        // Type and subtype values not listed fall through to 8 and 6.
                        0, 4, 5 -> when (activeNetworkInfo.subtype) {
                            1, 2 -> 3
                            3, 4, 5, 6, 7, 8, 9, 10, 11, 12, 14, 15, 17 -> 4
                            13 -> 5
                            18 -> 2
                            20 -> if (i6.d0_2.a >= 29) 9 else 0
                            else -> 6
                        }
                        1 -> 2
                        6 -> 5
                        9 -> 7
                        else -> 8
                    }
                }

                // The cast happens before either report path, so it applies to every type 1
                // broadcast.
                val reporter = target as i6.t_2

                // 系统版本 31 及以上且为类型 5 时, 通过一次性电话回调获取具体网络类型
                if (i6.d0_2.a >= 31 && networkType == 5) {
                    // Any RuntimeException from the telephony calls falls back to reporting 5.
                    try {
                        val tm = context.getSystemService(
                            Context.TELEPHONY_SERVICE) as TelephonyManager
                        val callback = i6.s_2(reporter)
                        tm.registerTelephonyCallback(context.mainExecutor, callback)
                        // 注册并立即注销以获得一次性回调
                        tm.unregisterTelephonyCallback(callback)
                    } catch (e: RuntimeException) {
                        i6.t_2.a(reporter, 5)
                    }
                } else {
                    i6.t_2.a(reporter, networkType)
                }
            }

            /**
             * 非初始粘性广播时, 解析意向并分发给持有者
             */
            2 -> {
                // The first delivery of a sticky broadcast at registration is skipped, so only
                // later broadcasts reach target.
                if (!isInitialStickyBroadcast) {
                    j4.l_2.a(target as j4.l_2, j4.h_2.c(context, intent))
                }
            }

            /**
             * 电池信息变更广播接收器
             * 当电池的状态信息或电量发生变化时
             */
            3 -> {

                // 如果意向为 电池信息、状态发生变化时
                if (Intent.ACTION_BATTERY_CHANGED == intent.action) {

                    // 未连接充电器
                    val isNotCharging = intent.getIntExtra(
                        BatteryManager.EXTRA_PLUGGED, -1) <= 0

                    // 切到持有者的 handler 线程处理
                    val handler = (target as com.google.android.exoplayer2.k_2).e as Handler
                    // A missing EXTRA_PLUGGED reads as -1 and counts as not charging; the value is
                    // captured before posting to the holder's handler thread.
                    handler.post {
                        target.onBatteryStateChanged(isNotCharging)
                    }
                }
            }

            /**
             * 关闭通知点击页面
             */
            else -> {
                // Every type other than 0 to 3 ends here.
                oa.b_2.k("clicked activity finish by normal.")
                (target as NotificationClickedActivity).finish()
            }
        }
    }
}
