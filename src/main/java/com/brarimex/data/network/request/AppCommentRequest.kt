/*
 * Two required Ints, pageNo and pageSize; nothing checks their range.
 */
package com.brarimex.data.network.request

data class AppCommentRequest(
    val pageNo: Int,
    val pageSize: Int
)
