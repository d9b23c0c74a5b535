/*
 * Pairs a list of VipRecord entries with a separate total count.
 */
package com.brarimex.data.network.response.model

data class VipOpenRecord(    val list: List<VipRecord>,val total: Int)
