/*
 * Holds a non-null BigFiveScore list, an integer status and an order number that may be null.
 */
package com.brarimex.data.network.response.model

data class ScoreOrder(
    val bigFiveScoreList: List<BigFiveScore>,
    val orderNo: String?,
    val status: Int
)
