/*
 * Reports an exception to onFail with code -1 and substitutes "Error" when its message is null.
 */
package com.brarimex.lifescript.viewmodel

/**
 * 统一的失败回调封装。
 */
private suspend fun ReportFailureLambda(
    onFail: (Int, String) -> Unit,
    e: Exception
) {
    onFail(-1, e.message ?: "Error")
}
