/*
 * Passes a caught exception to onFail as code -1, with its message or a fallback.
 */
package com.brarimex.lifescript.viewmodel

import kotlinx.coroutines.CoroutineScope

internal class ReportLoadFailure(
    private val onFail: (Int, String) -> Unit,
    private val e: Exception
) {
    suspend fun CoroutineScope.invoke() {
        onFail(-1, e.message ?: "Error")
    }
}
