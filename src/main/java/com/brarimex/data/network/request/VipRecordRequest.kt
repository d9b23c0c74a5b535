/*
 * Holds the page number, page size and filter values for a VIP record query.
 */
package com.brarimex.data.network.request

data class VipRecordRequest(
    val createTime: List<String>,
    val pageNo: Int,
    val pageSize: Int,
    val productSetmealId: Int,
    val status: Int,
    val userId: Int,
    val vipName: String
)
