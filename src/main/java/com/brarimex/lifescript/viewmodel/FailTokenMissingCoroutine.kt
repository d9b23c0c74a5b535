/*
 * Reports a missing task agent token by calling onFail once with code -1.
 */
package com.brarimex.lifescript.viewmodel

suspend fun FailTokenMissingCoroutine(
    onFail: (code: Int, message: String) -> Unit
) {
    onFail(-1, "Task agent token not found")
}
