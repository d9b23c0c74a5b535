package com.brarimex.data.network.response.model

/**
 * 校准结果（校准后）
 * 字段：wealthType, wealthName, calibrationType, rawScore, score, assessTime,
 * factors[], description, formula
 */
data class WealthCalibrateResult(
    val wealthType: String?,
    val wealthName: String?,
    val calibrationType: String?,
    val rawScore: Int?,
    val score: Int?,
    val assessTime: String?,
    val factors: List<WealthFactor>?,
    val description: String?,
    val formula: String?,
)
