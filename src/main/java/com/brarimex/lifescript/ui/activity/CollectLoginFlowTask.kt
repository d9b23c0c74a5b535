/*
 * Collects every WechatLoginBus.eventFlow event into an UpdateEventCollector built with the
 * activity and 2. It suspends until the flow ends or the coroutine is cancelled.
 */
package com.brarimex.lifescript.ui.activity

import com.brarimex.lifescript.app.update.UpdateEventCollector
import login.WechatLoginBus

class CollectLoginFlowTask(private val activity: StartLoginActivity) {

    suspend fun run() {
        WechatLoginBus.eventFlow.collect(UpdateEventCollector(activity, 2))
    }
}
