/*
 * Calls onStart once from a suspend function and does nothing else.
 */
package com.brarimex.lifescript.viewmodel

suspend fun StartCallbackCoroutine(onStart: () -> Unit) {
    onStart()
}
