/*
 * Passes the stored index to the util's success callback when invoked.
 */
package com.brarimex.lifescript.util

/**
 * 调用 success 回调，带 index
 */
class InvokeCallbackWithIndex(private val util: OneKeyLoginUtil, private val index: Int) {
    fun invoke() {
        val callback = util.success
        callback.invoke(index)
    }
}
