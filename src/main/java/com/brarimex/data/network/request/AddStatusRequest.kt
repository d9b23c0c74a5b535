/*
 * Immutable emotion, health and feel Strings, none of which may be null.
 */
package com.brarimex.data.network.request

data class AddStatusRequest(
    val emotion: String,
    val health: String,
    val feel: String
) {

}
