/*
 * Holds a list of top-up records together with a total count.
 */
package com.brarimex.data.network.response.model

data class TopUpRecord(
    val list: List<TopUpRecordItem>,
    val total: Int
)
