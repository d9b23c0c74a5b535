package com.brarimex.data.network.response.model

/**
 * 影响因素
 * 字段：factorName, score, level, levelText, description
 */
data class WealthFactor(
    val factorName: String?,
    val score: Int?,
    val level: String?,
    val levelText: String?,
    val description: String?,
)
