/*
 * Request body holding one action time, passed as a string rather than a date type.
 */
package com.brarimex.data.network.request

data class QueryUserActionRequest(
    val actionTime:String
)
