/*
 * Reports network failures in two ways: a no-replay event flow for live collectors, and a sticky
 * flag that a later caller can check once. notifyNetworkError sets both, consumeNetworkError reads
 * and clears the flag, and isNetworkErrorMessage classifies exception text by substring.
 */
package com.brarimex.data.network.token

import java.util.concurrent.atomic.AtomicBoolean

import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow

/**
 * 网络错误通知器，用于在检测到网络异常时发出通知。
 *
 * 使用 SharedFlow 实现事件驱动。
 */
object NetworkErrorNotifier {

    private val _networkErrorEvents = MutableSharedFlow<Unit>(replay = 0, extraBufferCapacity = 1)
    val networkErrorFlow: SharedFlow<Unit> = _networkErrorEvents.asSharedFlow()

    private val networkErrorFlag = AtomicBoolean(false)

    fun notifyNetworkError() {
        networkErrorFlag.set(true)
        _networkErrorEvents.tryEmit(Unit)
    }

    /**
     * Atomic read-and-reset, so after one notify only the first caller gets true.
     */
    fun consumeNetworkError(): Boolean {
        return networkErrorFlag.getAndSet(false)
    }

    fun isNetworkErrorMessage(message: String?): Boolean {
        if (message == null) return false
        val networkErrorKeywords = listOf(
            "Unable to resolve host",
            "failed to connect",
            "Network is unreachable",
            "Connection refused",
            "timeout",
            "SocketTimeout",
            "UnknownHostException",
            "ConnectException"
        )
        // Matching is case-sensitive: "connect timeout" matches, "TIMEOUT" does not.
        return networkErrorKeywords.any { keyword ->
            message.contains(keyword)
        }
    }
}
