/*
 * Passes stage batch-update requests from the dialog straight to targetApi.batchUpdateGoalStages.
 */
package com.brarimex.lifescript.ui.dialog

import com.brarimex.data.network.request.GoalStageBatchUpdateRequest

internal suspend fun ProgressDetailDialog.batchUpdateStagesLambda(requestList: List<GoalStageBatchUpdateRequest>) =
    targetApi.batchUpdateGoalStages(requestList)
