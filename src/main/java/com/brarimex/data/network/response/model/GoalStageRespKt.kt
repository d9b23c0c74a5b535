package com.brarimex.data.network.response.model

// Keys that are not numbers fall back to stage 1
fun Map<String,String>.toGoalStageRespList(goalId:Long? = null) =
    map {it.key.toIntOrNull() to it.value}.map {
        // Key "2" gives stageIndex 2 named "2阶段"; several non-numeric keys all become stage 1.
        GoalStageResp(
        stageIndex = it.first ?: 1,
            stageName = "${it.first ?: 1}阶段",
            userGoalId = goalId,
            stageGoal = it.second
    )
}.sortedBy { it.stageIndex }
