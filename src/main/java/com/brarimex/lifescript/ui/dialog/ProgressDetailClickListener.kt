/*
 * Handles clicks in the progress detail dialog according to type: 0 and 1 close it, and any other
 * value starts adding a stage. If drag reordering is unsaved, the current order is sent through
 * SaveStageOrderCoroutine with pendingAddStage set and the loading dialog shown. Otherwise the
 * handler enforces a 12-stage limit and replaces the detail dialog with an AddStageDialog.
 */
package com.brarimex.lifescript.ui.dialog

import android.util.Log
import android.view.Gravity
import android.view.View
import android.widget.Toast
import com.brarimex.data.network.request.GoalStageBatchUpdateRequest
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * 进度详情弹窗的点击监听器，根据类型分发
 */
class ProgressDetailClickListener(val dialog: ProgressDetailDialog, val type: Int) : View.OnClickListener {
    override fun onClick(v: View) {
        when (type) {
            0 -> dialog.dismiss() // 关闭弹窗
            1 -> dialog.dismiss() // 关闭弹窗
            else -> {
                // 新增阶段
                Log.d("ProgressDetailDialog", "addNewStage() 新增阶段")
                if (dialog.hasDragChanges) {
                    Log.d("ProgressDetailDialog", "检测到未保存的拖拽修改，先保存再新增阶段")
                    // toList copies the adapter's current order, so the request reflects the
                    // dragged positions at the moment of the click.
                    val stages = dialog.stageAdapter?.stages?.toList()
                    if (stages != null && stages.isNotEmpty()) {
                        dialog.pendingAddStage = true
                        dialog.loadingDialog.show()
                        Log.d("ProgressDetailDialog", "saveDataAndThenAddStage() 开始保存阶段顺序")
                        val goalId = stages.firstOrNull()?.goalId
                        // If goalId is null, the flag and the loading dialog set just above are
                        // undone, and nothing is saved.
                        if (goalId == null) {
                            Log.e("ProgressDetailDialog", "无法保存：goalId 为空")
                            dialog.pendingAddStage = false
                            dialog.loadingDialog.dismiss()
                        } else {
                            val requests = GoalStageBatchUpdateRequest.fromList(goalId, stages)
                            // The save runs on the main dispatcher and receives the dialog
                            // together with the prepared batch request.
                            CoroutineScope(Dispatchers.Main).launch {
                                SaveStageOrderCoroutine(dialog, requests).run()
                            }
                        }
                    } else {
                        // With a null or empty list, nothing is shown and pendingAddStage stays
                        // unchanged.
                        Log.e("ProgressDetailDialog", "无法获取阶段列表，无法新增阶段")
                    }
                } else {
                    val size = dialog.stages?.size ?: 0
                    // A null list counts as 0. For example, 11 stages may add one more, while 12
                    // are blocked with a toast at the top.
                    if (size >= 12) {
                        Log.d("ProgressDetailDialog", "当前阶段数量已达到最大限制: $size")
                        val toast = Toast.makeText(dialog.context, "最大目标阶段为12，请删除后再添加", Toast.LENGTH_SHORT)
                        toast.setGravity(Gravity.TOP or Gravity.CENTER_HORIZONTAL, 0, 0)
                        toast.show()
                    } else {
                        val goalId = dialog.stages?.firstOrNull()?.goalId
                        // An empty list passes the limit check with size 0 but reaches this
                        // branch, because firstOrNull gives a null goalId.
                        if (goalId == null) {
                            Log.e("ProgressDetailDialog", "goalId为空，无法新增阶段")
                            Toast.makeText(dialog.context, "新增失败：目标ID为空", Toast.LENGTH_SHORT).show()
                        } else {
                            val stageCount = dialog.stages?.size ?: 0
                            dialog.dismiss()
                            val context = dialog.context
                            // The detail dialog becomes the parent that AddStageLambda shows again
                            // after a successful add. The confirm callback here does nothing.
                            AddStageDialog(context, dialog, goalId, stageCount) { _, _, _ -> }.show()
                        }
                    }
                }
            }
        }
    }
}
