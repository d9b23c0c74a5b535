/*
 * Forwards a list of goal-stage batch-update requests to the dialog's targetApi, suspending until
 * the call returns, and returns its response unchanged.
 */
package com.brarimex.lifescript.ui.dialog

import com.brarimex.data.network.request.GoalStageBatchUpdateRequest
import com.brarimex.data.network.response.CommonResponse

internal suspend fun batchUpdateGoalStages(
    dialog: ProgressDetailDialog,
    requestList: List<GoalStageBatchUpdateRequest>
): CommonResponse<Boolean> {
    return dialog.targetApi.batchUpdateGoalStages(requestList)
}
