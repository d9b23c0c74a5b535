/*
 * Holds a mobile number and an integer scene; bindMode is optional and defaults to null.
 */
package com.brarimex.data.network.request

data class SmsCodeRequest(
    val mobile: String,
    val scene: Int,
    val bindMode: Boolean? = null
)
