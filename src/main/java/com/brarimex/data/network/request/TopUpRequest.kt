/*
 * Groups channel code, display mode, package id, pay price and a flag, none optional.
 */
package com.brarimex.data.network.request

data class TopUpRequest(
    val channelCode: String,
    val displayMode: String,
    val packageId: Int,
    val payPrice: Int,
    val validPayPriceAndPackageId: Boolean
)
