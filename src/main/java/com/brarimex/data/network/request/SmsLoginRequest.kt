/*
 * Holds a code and mobile plus nullable social fields; only bindMode has a default, null.
 */
package com.brarimex.data.network.request

data class SmsLoginRequest(
    val code: String,
    val mobile: String,
    val socialCode: String?,
    val socialCodeValid: Boolean?,
    val socialState: String?,
    val socialType: Int?,
    val bindMode: Boolean? = null
)
