package com.brarimex.data.network.response.model

/**
 * 历史记录项
 * 字段：score, source, assessTime, calibrationType,
 * rawScore, factors[], description, change, advice, factorChanges
 */
data class WealthHistoryPoint(
    val score: Int?,
    val source: String?,
    val assessTime: String?,
    val calibrationType: String?,
    val rawScore: Int?,
    val factors: List<WealthFactor>?,
    val description: String?,
    val change: Int?,
    val advice: String?,
    val factorChanges: Map<String, Int>?,
)
