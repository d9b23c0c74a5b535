/*
 * Pairs a list of appeal items with an integer total from the same response.
 */
package com.brarimex.data.network.response.model

data class AppQueryAppeal(
    val list: List<AppQueryAppealItem>,
    val total: Int
)
