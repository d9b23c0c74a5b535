/*
 * Forwards msg unchanged to onFail and does nothing else.
 */
package com.brarimex.lifescript.viewmodel

suspend fun reportGoalFailure(
    onFail: (String) -> Unit,
    msg: String
) {
    onFail.invoke(msg)
}
