/*
 * Wraps a single device code string as a request body.
 */
package com.brarimex.data.network.request

data class DeviceRequest(
    val deviceCode: String
)
