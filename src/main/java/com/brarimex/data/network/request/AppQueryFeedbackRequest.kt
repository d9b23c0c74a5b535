/*
 * Holds page number, page size and product type, all required and non-null.
 */
package com.brarimex.data.network.request

data class AppQueryFeedbackRequest(
    val pageNo: Int,
    val pageSize: Int,
    val productType: String
)
