package com.brarimex.data.network.response.model

import java.math.BigDecimal

/**
 * 财富详情
 * 字段：wealthType, wealthName, hasData, currentScore, avgScore, maxScore,
 * minScore, recordCount, history[], emptyDescription, emptyButtonText
 */
data class WealthDetail(
    val wealthType: String,
    val wealthName: String?,
    val hasData: Boolean?,
    val currentScore: Int?,
    val avgScore: BigDecimal?,
    val maxScore: Int?,
    val minScore: Int?,
    val recordCount: Int?,
    val history: List<WealthHistoryPoint>?,
    val emptyDescription: String?,
    val emptyButtonText: String?,
)
