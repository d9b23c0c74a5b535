/*
 * Sends the batch stage-order update on the IO dispatcher. On success it clears the dialog's
 * drag-change flag, dismisses the loading dialog and finishes dismissing the dialog, then opens
 * the stage editor for stage after a 300 ms pause.
 */
package com.brarimex.lifescript.ui.dialog

import android.util.Log
import android.widget.Toast
import com.brarimex.data.network.request.GoalStageBatchUpdateRequest
import com.brarimex.data.network.response.model.GoalStageResp
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/** Saves the reordered stages of [dialog], then opens the editor for [stage]. */
class StageOrderSaveLambda(
    private val dialog: ProgressDetailDialog,
    private val stage: GoalStageResp,
    private val position: Int,
    private val requestList: List<GoalStageBatchUpdateRequest>,
) {

    suspend operator fun invoke() {
        try {
            val result = withContext(Dispatchers.IO) {
                batchUpdateGoalStages(dialog, requestList)
            }

            // Only data == true counts as success; false or null takes the failure path.
            if (result.data == true) {
                Log.d("ProgressDetailDialog", "阶段顺序保存成功，准备编辑阶段")
                dialog.hasDragChanges = false
                dialog.loadingDialog.dismiss()
                dialog.finishDismiss()

                kotlinx.coroutines.delay(300)
                dialog.editStage(stage)
            } else {
                Log.e("ProgressDetailDialog", "阶段顺序保存失败: ${result.msg}")
                Toast.makeText(dialog.context, "保存失败：${result.msg}", Toast.LENGTH_SHORT).show()
                // On failure or an exception, isSavingData is reset and the loading dialog is
                // closed, while hasDragChanges stays set.
                dialog.isSavingData = false
                dialog.loadingDialog.dismiss()
            }
        } catch (e: Exception) {
            Log.e("ProgressDetailDialog", "阶段顺序保存异常", e)
            Toast.makeText(dialog.context, "保存失败：${e.message}", Toast.LENGTH_SHORT).show()
            dialog.isSavingData = false
            dialog.loadingDialog.dismiss()
        }
    }
}
