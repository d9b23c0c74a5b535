/*
 * Describes a paged query where goalStatus, pageNo and pageSize are required and the other filters
 * default to null.
 */
package com.brarimex.data.network.request

data class UserTargetListRequest(
    val createTime: List<String>? = null,
    val goalName: String? = null,
    val goalStatus: String,
    val pageNo: Int,
    val pageSize: Int,
    val parentGoalName: String? = null,
    val userId: Int? = null
)
