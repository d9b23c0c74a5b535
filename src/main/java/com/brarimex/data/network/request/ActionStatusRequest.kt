/*
 * Wraps a single actionTime String as an immutable request body.
 */
package com.brarimex.data.network.request

data class ActionStatusRequest(
    val actionTime: String
) {

}
