/*
 * Asks for one page, filtered by category and channel number.
 */
package com.brarimex.data.network.request

data class EvaluateIndexRequest(
    val category: Int,
    val channelNo: String,
    val pageNo: Int,
    val pageSize: Int
)
