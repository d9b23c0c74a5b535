package com.brarimex.data.network.response.model

/**
 * 财富总览
 */
data class WealthOverview(
    val wealthType: String,
    val wealthName: String,
    val score: Float,
    val hasData: Boolean
)
