/*
 * Pairs a list of dynamic items with a total count from the response.
 */
package com.brarimex.data.network.response.model

data class DynamicList(
    val list: List<DynamicItem>,
    val total: Int
)
