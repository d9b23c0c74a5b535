/*
 * Suspends the caller's coroutine for 300 ms, then calls addAction with the given flag.
 */
package com.brarimex.lifescript.ui.fragment

import kotlinx.coroutines.delay

// 延迟300ms后添加Action
suspend fun ActionFragment.delayedAddAction(isCoreAction: Boolean) {
    delay(300) // 延迟300ms
    addAction(isCoreAction)
}
