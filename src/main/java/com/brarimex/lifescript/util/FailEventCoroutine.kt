package com.brarimex.lifescript.util

import android.util.Log
import com.brarimex.data.network.log.UserActionLogger

suspend inline fun OneKeyLoginUtil.doFailEvent(
    code: Int,
    msg: String?
) {

    // Closes the auth page and releases before notifying. fail receives an empty string when msg
    // is null.
    phoneNumberAuthHelper.quitLoginPage()

    release()

    Log.w("OneKeyLoginUtil", "doFailEvent(), code: $code, msg: $msg")
    UserActionLogger.log("[一键登录失败] 完整信息", "code=$code, msg=$msg")
    fail(code, msg ?: "")
}
