/*
 * Pairs an order number with an old and a current user id.
 */
package com.brarimex.data.network.request

data class CoachSyncRequest(
    val oldUserId: Int,
    val orderNo: String,
    val userId: Int
)
