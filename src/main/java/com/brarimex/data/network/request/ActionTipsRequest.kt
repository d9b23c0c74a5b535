/*
 * Carries emotion, health and feel Strings, the same fields as AddStatusRequest.
 */
package com.brarimex.data.network.request

data class ActionTipsRequest(
    val emotion: String,
    val health: String,
    val feel: String
) {

}
