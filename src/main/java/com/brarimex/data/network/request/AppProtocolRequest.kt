/*
 * Names an agreement by its required group; type and id default to null.
 */
package com.brarimex.data.network.request

data class AppProtocolRequest(
    val agreementGroup: String,//协议分组
    val agreementType: String? = null,//协议
    val id: Int? = null,
)
