package com.brarimex.data.network.response.model

//目标状态
data class GoalStat(
    val goalStateDate: List<Int>,
    val userGoalId: Int,
    val achieveRate: Double,
    val pursueHealthDegree: Double,
    val stageName:String,
    val createTime: String?
)
