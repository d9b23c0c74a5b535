package com.brarimex.data.network.response.model

/**
 * Immutable goal summary with rates and degrees as doubles; goalType and completeTime are its only
 * nullable fields.
 */
data class TargetCompletion(
    val id:Int,
    val goalName:String,
    val goalType:String?,
    val achieveRate:Double,
    val healthDegree:Double,
    val pursueHealthDegree:Double,
    val stageProgress:Double,
    val goalStatus:Int,
    val completeTime:Long?,
    val createTime:Long
)
