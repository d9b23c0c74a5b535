/*
 * Wraps a single getGoalStageByUserGoalId call for the id given at construction; invoking it with
 * a null id throws NullPointerException before any request is sent.
 */
package com.brarimex.lifescript.ui.dialog

import com.brarimex.data.network.api.TargetApi
import com.brarimex.data.network.response.CommonResponse
import com.brarimex.data.network.response.model.GoalStageResp

/** Loads the stages of the given user goal. */
class FetchGoalStagesLambda(
    private val targetApi: TargetApi,
    private val currentUserGoalId: Long?,
) {

    suspend operator fun invoke(): CommonResponse<List<GoalStageResp>> {
        return targetApi.getGoalStageByUserGoalId(currentUserGoalId!!)
    }
}
