/*
 * Runs a two-step sign-in as a suspend extension on OneKeyLoginUtil: a device login keyed by the
 * device ID, then a one-key login that sends the device login's access token together with the
 * caller's token. The OAuth from each step is saved through DataUtils, and a successful run binds
 * a push alias to the user ID before calling success with 1 or 0 for hasGoal. Failures, including
 * thrown exceptions, are reported through fail with a code and message.
 */
package com.brarimex.lifescript.util

import android.util.Log
import com.brarimex.data.ext.deviceId
import com.brarimex.data.network.log.UserActionLogger
import com.brarimex.data.network.request.DeviceRequest
import com.brarimex.data.network.request.LoginRequest
import com.brarimex.data.util.DataUtils
import com.umeng.message.PushAgent
import kotlin.coroutines.cancellation.CancellationException

suspend inline fun OneKeyLoginUtil.dlLogin(
    token: String,
    crossinline fail: (code: Int, msg: String) -> Unit,
    crossinline success: (Int) -> Unit
) {
    try {
        Log.d("OneKeyLoginUtil", "dlLogin(), 开始设备登录")
        val deviceId = context.deviceId() // 获取设备唯一标识符
        Log.d("OneKeyLoginUtil", "dlLogin(), deviceId=$deviceId")
        // 设备登录
        val deviceResponse = authPageView.value.deviceLogin(DeviceRequest(deviceId))
        Log.d("OneKeyLoginUtil", "dlLogin(), 设备登录响应: code=${deviceResponse.code}, data=${deviceResponse.data}")

        // A nonzero code stops the chain before the one-key login is attempted, and a null msg
        // becomes a fixed fallback message.
        if (deviceResponse.code != 0) {
            Log.w("OneKeyLoginUtil", "dlLogin(), 设备登录失败: code=${deviceResponse.code}, msg=${deviceResponse.msg}")
            fail(deviceResponse.code, deviceResponse.msg ?: "设备登录失败")
            return
        }

        // Because dlLogin is inline, the return inside run leaves dlLogin itself, so a null body
        // ends the flow right after fail(-259, ...).
        val oAuth = deviceResponse.data ?: run {
            Log.e("OneKeyLoginUtil", "dlLogin(), oAuth.data is null")
            fail(-259, "设备登录返回数据为空")
            return
        }

        DataUtils.saveOAuth(oAuth) // 保存OAuth信息
        Log.d("OneKeyLoginUtil", "dlLogin(), 开始一键登录")
        // 提交token给后端 一键登录
        val one = authPageView.value.oneLoginWithToken(LoginRequest(oAuth.accessToken, null, 1, token, false))
        Log.d("OneKeyLoginUtil", "dlLogin(), 一键登录响应: code=${one.code}, data=${one.data}")

        if (one.code == 0) {
            val oneOAuth = one.data ?: run {
                Log.e("OneKeyLoginUtil", "dlLogin(), one.data is null")
                fail(-259, "一键登录返回数据为空")
                return
            }
            DataUtils.saveOAuth(oneOAuth)
            // hasGoal is flattened to 1 or 0 so that the same value feeds saveGoalCount and
            // success.
            val hasGoalInt = if (oneOAuth.hasGoal) 1 else 0
            Log.d("OneKeyLoginUtil", "dlLogin(), 一键登录完成, hasGoal=${hasGoalInt != 0}, userId=${oneOAuth.userId}")
            DataUtils.saveGoalCount(hasGoalInt)

            val context = context.applicationContext
            val userId = oneOAuth.userId.toString()

            // The alias is the user ID under the type vip_pay, and its result callback ignores
            // both arguments, so the outcome of the alias call does not affect success.
            val pushAgent = PushAgent.getInstance(context)

            // 以用户ID绑定推送别名
            pushAgent.setAlias(userId, "vip_pay") { _, _ -> }

            success(hasGoalInt)
        } else {
            Log.w("OneKeyLoginUtil", "dlLogin(), 一键登录失败: code=${one.code}, msg=${one.msg}")
            fail(one.code, one.msg ?: "一键登录失败")
        }
    } catch (e: CancellationException) {
        // Cancellation is rethrown so the coroutine still cancels, rather than the catch below
        // turning it into a -259 failure.
        throw e
    } catch (e: Exception) {
        Log.e("OneKeyLoginUtil", "dlLogin(), 异常: ${e.javaClass.simpleName}, message=${e.message}", e)
        UserActionLogger.log("[一键登录异常]", "type=${e.javaClass.simpleName}, msg=${e.message}")
        fail(-259, e.message ?: "未知错误")
    }
}
