/*
 * Calls the given completion callback directly in the calling coroutine and adds nothing else.
 */
package com.brarimex.lifescript.viewmodel

/**
 * 完成回调封装。
 */
internal suspend fun CompleteCallbackLambda(onComplete: () -> Unit) {
    onComplete()
}
