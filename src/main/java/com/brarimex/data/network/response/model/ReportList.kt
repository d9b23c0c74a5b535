/*
 * Pairs a list of ReportItem values with a separate total count field.
 */
package com.brarimex.data.network.response.model

data class ReportList(
    val list: List<ReportItem>,
    val total: Int,
)
