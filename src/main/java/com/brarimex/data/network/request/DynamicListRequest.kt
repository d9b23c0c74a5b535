/*
 * Pages by the required pageNo and pageSize; every filter field is optional and defaults to null.
 */
package com.brarimex.data.network.request

data class DynamicListRequest(
    val auditType: Int? = null,
    val content: String? = null,
    val createTime: List<String>? = null,
    val isVisible: Int? = null,
    val pageNo: Int,
    val pageSize: Int,
    val title: String? = null,
    val userId: Int? = null
)
