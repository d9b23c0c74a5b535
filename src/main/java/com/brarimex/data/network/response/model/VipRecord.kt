/*
 * Holds one VIP record as an immutable value, with its times kept as unparsed strings.
 */
package com.brarimex.data.network.response.model

data class VipRecord(
    val createTime: String,
    val endTime: String,
    val id: Int,
    val openTime: String,
    val price: Int,
    val productSetmealId: Int,
    val status: Int,
    val userId: Int,
    val vipName: String
)
