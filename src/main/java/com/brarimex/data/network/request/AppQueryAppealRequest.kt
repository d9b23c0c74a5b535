/*
 * Holds a handling status, page number, page size and user id, all required.
 */
package com.brarimex.data.network.request

data class AppQueryAppealRequest(
    val handleStatus: Int,
    val pageNo: Int,
    val pageSize: Int,
    val userId: Int
)
