/*
 * Launches the dot loop as a child coroutine of the caller's scope, so cancelling that scope ends
 * the animation.
 */
package com.brarimex.lifescript.ui.view

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * 启动点加载动画协程。
 */
class DotLoadingAnimationStarter(
    private val view: DotLoadingTextView,
    private val interval: Long
) {
    fun start(scope: CoroutineScope) {
        scope.launch { DotLoadingAnimationLoop(view, interval).run(this) }
    }
}
