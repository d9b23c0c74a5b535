/*
 * Runs an Alipay payment for the order string in vip.displayContent and copies the SDK's result
 * map into an AlipayPayResult. The blocking payV2 call, with its loading flag set to true, runs
 * inside withContext(Dispatchers.IO), so callers suspend instead of blocking their own thread, and
 * the filled object becomes the coroutine's result.
 */
package com.brarimex.lifescript.app

import android.app.Activity
import android.text.TextUtils
import android.util.Log

import com.alipay.sdk.app.PayTask
import com.brarimex.data.network.response.model.VipOpen

import alipay.AlipayPayResult

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * 调用支付宝支付
 * @param activity 当前的 Activity 对象
 * @param vip VipOpen 数据类对象
 * @return AlipayPayResult 支付结果
 */
suspend fun AlipayPayCoroutine(activity: Activity, vip: VipOpen): AlipayPayResult = withContext(
    Dispatchers.IO
) {
    /**
     * 实例化支付对象
     * @param activity 当前的 Activity 对象
     */
    val payTask = PayTask(
        activity
    )

    // 支付宝支付
    val map = payTask.payV2(
        vip.displayContent, true
    )

    val weChatDao = AlipayPayResult()
    if (map != null) {
        // Only the resultStatus, result and memo keys are copied and other keys are ignored; when
        // map is null or lacks a key, that field keeps whatever the AlipayPayResult constructor
        // set.
        for (key in map.keys) {

            // 支付状态码
            if (TextUtils.equals(key, "resultStatus")) {
                weChatDao.resultStatus = map[key]
            }

            // 支付结果
            else if (TextUtils.equals(key, "result")) {
                weChatDao.result = map[key]
            }

            // 支付结果描述
            else if (TextUtils.equals(key, "memo")) {
                weChatDao.memo = map[key]
            }
        }
    }

    Log.e(
        "AlipaySdk", "pay(), \n" + "thread: ${Thread.currentThread()}, \n" + "resultStatus: ${weChatDao.resultStatus}, \n" + "memo: ${weChatDao.memo}, \n" + "result: ${weChatDao.result}"
    )

    weChatDao
}
