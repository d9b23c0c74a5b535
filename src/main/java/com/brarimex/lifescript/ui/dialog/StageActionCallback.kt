/*
 * Handles a tap on a stage row in ProgressDetailDialog, given the stage and its position, with
 * type choosing the action: 0 edits and anything else deletes. If the user has unsaved drag
 * reordering, editing first marks the dialog as saving and shows its loading dialog. It then hands
 * a batch update of the current order to StageOrderSaveLambda on the main thread. Without such
 * changes, editing closes the dialog and opens EditStageDialog. Deleting refuses the current stage
 * or a list of four or fewer stages, and otherwise asks for confirmation with a DeleteStageAction.
 */
package com.brarimex.lifescript.ui.dialog

import android.util.Log
import android.widget.Toast
import com.brarimex.data.network.request.GoalStageBatchUpdateRequest
import com.brarimex.data.network.response.model.GoalStageResp
import com.brarimex.lifescript.ui.activity.FailureHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

// type 0: 编辑阶段，其他: 删除阶段
class StageActionCallback(
    val dialog: ProgressDetailDialog,
    val type: Int
) : (GoalStageResp, Int) -> Unit {
    override fun invoke(stage: GoalStageResp, position: Int) {
        when (type) {
            0 -> {
                Log.d(
                    "ProgressDetailDialog",
                    "编辑阶段: ${stage.stageName}, 位置: $position"
                )
                Log.d(
                    "ProgressDetailDialog",
                    "editStage() 编辑阶段: ${stage.stageName}, 位置: $position"
                )
                // 检查是否有未保存的拖拽修改
                if (dialog.hasDragChanges) {
                    Log.d("ProgressDetailDialog", "检测到未保存的拖拽修改，先保存再编辑阶段")

                    // 获取阶段列表
                    val stagesList = dialog.stageAdapter?.stages?.toList()
                    // This returns before the saving flag or loading dialog is set, so there is
                    // nothing to reset.
                    if (stagesList.isNullOrEmpty()) {
                        Log.e("ProgressDetailDialog", "无法获取阶段列表，无法编辑阶段")
                        return
                    }

                    dialog.isSavingData = true
                    dialog.loadingDialog.show()

                    Log.d("ProgressDetailDialog", "saveDataAndThenEditStage() 开始保存阶段顺序")

                    // 获取目标ID
                    val goalId = stagesList.firstOrNull()?.goalId
                    // goalId is taken from the first stage only; when it is null, the flag and
                    // loading dialog set above are undone before returning.
                    if (goalId == null) {
                        Log.e("ProgressDetailDialog", "无法保存：goalId 为空")
                        dialog.isSavingData = false
                        dialog.loadingDialog.dismiss()
                        return
                    }

                    // 创建批量更新请求
                    val requests = GoalStageBatchUpdateRequest.fromList(goalId, stagesList)

                    // 启动协程执行保存
                    CoroutineScope(Dispatchers.Main).launch {
                        // The scope is created for this save alone and is not tied to either
                        // dialog's lifetime.
                        StageOrderSaveLambda(dialog, stage, position, requests)()
                    }
                } else {
                    // 没有未保存的修改，直接编辑
                    dialog.dismiss()
                    val context = dialog.context
                    val editDialog = EditStageDialog(
                        context,
                        stage,
                        dialog,
                        FailureHandler(stage, 11)
                    )
                    editDialog.show()
                }
            }

            else -> {
                Log.d(
                    "ProgressDetailDialog",
                    "删除阶段: ${stage.stageName}, 位置: $position"
                )
                Log.d(
                    "ProgressDetailDialog",
                    "deleteStage() 删除阶段: ${stage.stageName}, 位置: $position"
                )

                // 当前执行阶段不能删除
                if (position == dialog.currentStageIndex) {
                    Toast.makeText(dialog.context, "当前执行阶段不可删除", Toast.LENGTH_SHORT).show()
                    return
                }
                // A missing list counts as zero stages and blocks deletion; with four stages the
                // toast shows, and with five the confirmation opens.
                if ((dialog.stages?.size ?: 0) <= 4) {
                    Toast.makeText(dialog.context, "阶段最低必须为4个", Toast.LENGTH_SHORT).show()
                    return
                }

                // 显示确认对话框
                val context = dialog.context
                // Nothing is deleted here; the stage, dialog and position go to DeleteStageAction.
                val confirmDialog = ConfirmDialog(
                    context,
                    "删除该阶段？",
                    DeleteStageAction(stage, dialog, position),
                    "确定后将删除「${stage.stageName}」"
                )
                confirmDialog.show()
            }
        }
    }
}
