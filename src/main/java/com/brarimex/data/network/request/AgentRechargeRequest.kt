/*
 * Five read-only fields, none nullable and none given a default.
 */
package com.brarimex.data.network.request

data class AgentRechargeRequest(
    val channelCode: String,
    val displayMode: String,
    val packageId: Int,
    val payPrice: Int,
    val validPayPriceAndPackageId: Boolean
)
