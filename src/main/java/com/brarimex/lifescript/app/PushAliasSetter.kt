/*
 * Runnable that registers the user ID as a vip_pay push alias through PushAgent when run.
 */
package com.brarimex.lifescript.app

import android.content.Context
import com.umeng.message.PushAgent

/**
 * 以用户 ID 设置 vip_pay 类型的推送别名，并把下一次的尝试序号交给回调。
 */
class PushAliasSetter(
    val context: Context?,
    val userId: Int,
    val attempt: Int
) : Runnable {
        override fun run() {
            val appContext = context!!.applicationContext
            // The callback receives attempt + 1, so a run with attempt 0 hands it 1.
            PushAgent.getInstance(appContext).setAlias(
                userId.toString(), "vip_pay", PushAliasCallback(appContext, userId, attempt + 1)
            )
        }
    }
