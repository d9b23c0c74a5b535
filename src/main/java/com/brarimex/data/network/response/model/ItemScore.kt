/*
 * Value holder for one scored report item: its own score, average and total scores, level,
 * implication text, key and English name.
 */
package com.brarimex.data.network.response.model

data class ItemScore(
    val id: Int,
    val implication: String,
    val itemAvgScore: Int,
    val itemLevel: String,
    val itemScore: Int,
    val itemTotalScore: Int,
    val reportItemEnName: String,
    val reportItemKey: String
)
