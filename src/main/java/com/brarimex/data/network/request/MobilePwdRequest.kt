/*
 * Bundles a mobile number and password with social code, validity flag, state and type.
 */
package com.brarimex.data.network.request

data class MobilePwdRequest(
    val mobile: String,
    val password: String,
    val socialCode: String,
    val socialCodeValid: Boolean,
    val socialState: String,
    val socialType: Int
)
