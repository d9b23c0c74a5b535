package com.brarimex.data.network.response.model

/**
 * 目标评估
 */
data class GoalAssessItem(
    val itemName: String,
    val assessValue: Double,
    val assessReason: String?,
    var assessProgress: Double,
    val assessStatus: Int
)
