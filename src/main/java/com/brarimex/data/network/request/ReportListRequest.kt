/*
 * Request body asking for one page of reports, filtered by an integer report status.
 */
package com.brarimex.data.network.request

data class ReportListRequest(
    val pageNo: Int,
    val pageSize: Int,
    val reportStatus: Int
)
