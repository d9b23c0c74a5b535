/*
 * Deletes one goal stage by id through the dialog's targetApi and returns the server's response.
 */
package com.brarimex.lifescript.ui.dialog

import com.brarimex.data.network.response.CommonResponse

class DeleteGoalStageAction(
    private val dialog: ProgressDetailDialog,
    private val stageId: Long,
) {


    suspend operator fun invoke(): CommonResponse<Boolean> =
        dialog.targetApi.deleteGoalStage(stageId)
}
