/*
 * Only terminal is required; productName and scene default to null when omitted.
 */
package com.brarimex.data.network.request

data class VipListRequest(
    val productName: String? = null,
    val terminal: String,
    val scene: String? = null
)
