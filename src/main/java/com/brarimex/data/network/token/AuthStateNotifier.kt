/*
 * Broadcasts a login-expired signal to whoever is collecting authExpiredFlow; with no replay, only
 * collectors present at that moment see it.
 */
package com.brarimex.data.network.token

import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow

/**
 * 登录状态变化通知器，用于在登录过期（Token 刷新失败）时发出通知
 */
object AuthStateNotifier {

    private val _authExpiredEvents = MutableSharedFlow<Unit>(replay = 0, extraBufferCapacity = 1)
    val authExpiredFlow: SharedFlow<Unit> = _authExpiredEvents.asSharedFlow()

    fun notifyAuthExpired() {
        // Returns without suspending; if a collector has not yet taken the previous event, this
        // one may be dropped.
        _authExpiredEvents.tryEmit(Unit)
    }
}
