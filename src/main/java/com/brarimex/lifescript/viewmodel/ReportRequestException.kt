/*
 * Turns a captured exception into an onFail call with code -1 and its message or a fixed fallback.
 */
package com.brarimex.lifescript.viewmodel

class ReportRequestException (
    private val onFail: (code:Int, msg:String?) -> Unit,
    private val e : Exception
) {
    suspend operator fun invoke() {
        onFail(-1, e.message ?: "请求失败，请稍后重试")
    }
}
