/*
 * Needs productSetmealId and channelCode; channelExtras, displayMode, returnUrl and userId default
 * to null.
 */
package com.brarimex.data.network.request

data class VipOpenRequest(
    val productSetmealId: Int,
    val channelCode: String,
    val channelExtras: VipChannelExtras? = null,
    val displayMode: String? = null,
    val returnUrl: String? = null,
    val userId: Int? = null
)
