package com.brarimex.lifescript.ui.dialog

import com.brarimex.data.network.request.GoalStageBatchUpdateRequest
import com.brarimex.data.network.response.CommonResponse

/**
 * 阶段批量更新
 * */
internal suspend fun ProgressDetailDialog.stageBatchUpdate(
    requestList: List<GoalStageBatchUpdateRequest>
): CommonResponse<Boolean> = targetApi.batchUpdateGoalStages(requestList)
