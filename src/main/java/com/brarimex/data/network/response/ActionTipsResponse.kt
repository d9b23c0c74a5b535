/*
 * Carries tip text, image and animation references, goal text and progress metrics for an action.
 */
package com.brarimex.data.network.response

/**
 * Only tips is nullable, and the three add fields default to 0.0f when left out.
 */
data class ActionTipsResponse(
    val tips: List<String>?,
    val tipsImg: String,
    val rewardAnimation: String,
    val rewardAnimationText: String,
    val personAnimationImg: String,
    val userGoal: String,
    val achieveRate: Float,
    val healthDegree: Float,
    val pursueHealthDegree: Float,
    val stageProgress: Float,
    val stability: Float,
    val addStageProgress: Float = 0.0f,
    val addStability: Float = 0.0f,
    val addPursueHealthDegree: Float = 0.0f
)
