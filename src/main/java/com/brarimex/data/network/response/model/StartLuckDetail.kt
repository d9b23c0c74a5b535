/*
 * Holds the same advice strings as StartLuck, plus a list of DetailItem entries.
 */
package com.brarimex.data.network.response.model

data class StartLuckDetail(
    val avoid: String,
    val detailItems: List<DetailItem>,
    val luckyColor: String,
    val luckyLocation: String,
    val luckyNumber: String,
    val overview: String,
    val suggest: String
)
