/*
 * Holds a code and a mobile number, and oldCode is the only field that may be null.
 */
package com.brarimex.data.network.request

data class MobileRequest(
    val  code: String,
    val  mobile: String,
    val  oldCode: String?
)
