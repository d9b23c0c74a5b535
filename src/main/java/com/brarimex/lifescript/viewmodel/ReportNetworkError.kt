/*
 * Hands msg straight to onFail, with no other work.
 */
package com.brarimex.lifescript.viewmodel

suspend fun reportNetworkError(
    onFail: (String) -> Unit,
    msg: String
) {
    onFail.invoke(msg)
}
