/*
 * Wraps a single network call: invoking it sends the stored list of stage update requests through
 * the dialog's targetApi and returns that response.
 */
package com.brarimex.lifescript.ui.dialog

import com.brarimex.data.network.request.GoalStageBatchUpdateRequest
import com.brarimex.data.network.response.CommonResponse

class BatchUpdateGoalStagesAction2(
    private val dialog: ProgressDetailDialog,
    private val requestList: List<GoalStageBatchUpdateRequest>,
) {


    suspend operator fun invoke(): CommonResponse<Boolean> =
        dialog.targetApi.batchUpdateGoalStages(requestList)
}
