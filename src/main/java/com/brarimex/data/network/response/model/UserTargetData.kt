/*
 * Carries one goal's display data from a network response: achievement and health values with
 * their averages, tips, flags and goal statistics.
 */
package com.brarimex.data.network.response.model

/**
 * The display rate, update time and stage events default to null when they are not supplied.
 */
data class UserTargetData(
    val goalName: String,
    val actionSuggest: String?,
    val achieveRate: Double,
    val displayAchieveRate: Double? = null,
    val achieveRateInfo: String?,
    val achieveAverage: Double,
    val pursueHealthDegree: Double,
    val pursueHealthDegreeInfo: String?,
    val pursueHealthAverage: Double,
    val goalTips: String,
    val isCore: Boolean,
    val isVip: Boolean,
    val showCompleteButton: Boolean,
    val goalStatList: List<GoalStat>,
    val dataUpdateTime: Long? = null,
    val stageEventList: List<StageEvent>? = null
)
