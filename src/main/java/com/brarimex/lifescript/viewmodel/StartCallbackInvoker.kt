package com.brarimex.lifescript.viewmodel

import kotlinx.coroutines.CoroutineScope

// 在协程中执行开始回调
fun startCallbackInvoker(
    onStart: () -> Unit
): suspend CoroutineScope.() -> Unit = {
    onStart()
}
