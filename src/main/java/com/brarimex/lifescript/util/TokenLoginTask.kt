package com.brarimex.lifescript.util

import kotlinx.coroutines.CoroutineScope

/**
 * Blocks that the auth listener launches in OneKeyLoginUtil.scope (the continuation argument is
 * always null).
 */

/**
 * 授权页回调失败：关闭等待框
 */
fun TokenFailedTask(util: OneKeyLoginUtil, continuation: Any?): suspend CoroutineScope.() -> Unit = {
    util.hideLoading()
}

/**
 * 授权页回调成功：关闭等待框
 */
fun TokenSuccessTask(util: OneKeyLoginUtil, continuation: Any?): suspend CoroutineScope.() -> Unit = {
    util.hideLoading()
}

/**
 * 拿到运营商token后登录（设备登录后以token升级为一键登录）
 */
fun TokenLoginTask(
    token: String,
    util: OneKeyLoginUtil,
    fail: (code: Int, msg: String) -> Unit,
    success: (Int) -> Unit,
    continuation: Any?
): suspend CoroutineScope.() -> Unit = {
    util.dlLogin(token, fail, success)
}
