/*
 * Handles the stage list fetched for a target detail, branching on requestType. Type 0 dismisses
 * the loading dialog and opens a ProgressDetailDialog. The dialog selects the current stage,
 * derived from the fragment's cached currentTargetDetail, clamped to the dialog's list and
 * mirrored into its adapter. A HomeFragmentAction with code 12 runs when the dialog is dismissed.
 * Every other type refreshes the fragment's summary and task list, and only type 1 also clears
 * refreshPending.
 */
package com.brarimex.lifescript.ui.fragment

import android.util.Log
import com.brarimex.data.network.log.UserActionLogger
import com.brarimex.data.network.response.model.GoalStageResp
import com.brarimex.data.network.response.model.UserTargetDetail
import com.brarimex.lifescript.ui.dialog.ProgressDetailDialog

class GoalStageListCallback(
    private val fragment: HomeFragment,
    private val detail: UserTargetDetail,
    private val requestType: Int
) : (List<GoalStageResp>) -> Unit {
    override fun invoke(stages: List<GoalStageResp>) {
        when (requestType) {
            0 -> {
                val f = fragment
                f.loadingDialog.dismiss()
                
                // 显示进度详情弹窗
                val detailDialog = ProgressDetailDialog(f.requireContext())
                // 先设置阶段列表数据
                detailDialog.setupStageList(detail.id.toLong(), stages)
                
                // 从缓存的详情中解析当前阶段索引
                val currentStageIndex = try {
                    val currentDetail = f.currentTargetDetail
                    if (currentDetail != null && currentDetail.stageInfo.isNotEmpty()) {
                        // stageInfo is read as text joined by "_", with the stage number in the
                        // second part. For example, "s_3" gives index 2. A non-numeric second part
                        // counts as stage 1 (index 0), and text without "_" gives 0.
                        val stageNo = currentDetail.stageInfo.split("_")
                        if (stageNo.size >= 2) {
                            val stageNumber = stageNo[1].toIntOrNull() ?: 1
                            stageNumber - 1 // 转换为0基索引
                        } else {
                            0
                        }
                    } else {
                        0
                    }
                } catch (e: Exception) {
                    android.util.Log.w("HomeFragment", "extractCurrentStageIndex(), 解析失败: currentStageInfo=${f.lastStageInfo}, error=${e.message}")
                    0
                }
                
                // 确保索引在有效范围内
                detailDialog.currentStageIndex = currentStageIndex.coerceIn(0, ((detailDialog.stages?.size ?: 1) - 1).coerceAtLeast(0))
                android.util.Log.d("ProgressDetailDialog", "setCurrentStageIndex(), currentStageIndex=${detailDialog.currentStageIndex}")
                
                // currentStageId is only assigned when a stage exists at the clamped index, so an
                // empty list leaves it unchanged.
                detailDialog.stages?.getOrNull(detailDialog.currentStageIndex)?.let { stage ->
                    detailDialog.currentStageId = stage.id
                    android.util.Log.d("ProgressDetailDialog", "保存当前阶段ID: ${detailDialog.currentStageId}")
                }
                
                // Replaces the adapter's contents with a copy of the dialog's stages and moves the
                // selection to the clamped index. This step is skipped when stageAdapter is null.
                detailDialog.stageAdapter?.let { adapter ->
                    val stagesList = detailDialog.stages?.toMutableList() ?: mutableListOf()
                    val position = detailDialog.currentStageIndex
                    adapter.stages.clear()
                    adapter.stages.addAll(stagesList)
                    adapter.selectedPosition = position
                    adapter.notifyDataSetChanged()
                }
                
                val onDismissCallback = 
                    HomeFragmentAction(
                        f,
                        12,
                    )
                    // Dismissing the dialog invokes the HomeFragmentAction created above.
                    detailDialog.onDismissCallback = { onDismissCallback() }
                // The view log written after show uses the unclamped index plus one, so its stage
                // number can differ from the dialog's selection.
                detailDialog.show()
                
                // 记录用户查看阶段详情日志
                UserActionLogger.log(
                    "查看阶段详情",
                    "共 ${stages.size} 个阶段, 当前阶段: ${currentStageIndex + 1}"
                )
            }
            1 -> {
                val f = fragment
                // 更新阶段信息
                f.updateSummary(detail, stages, true)
                f.updateTaskList(detail)
                // Only this branch resets refreshPending. Type 2 and every other type leave it as
                // it was.
                f.refreshPending = false
            }
            // Type 2 and the else branch perform the same summary and task-list refresh as type 1.
            2 -> {
                val f = fragment
                f.updateSummary(detail, stages, true)
                f.updateTaskList(detail)
            }
            else -> {
                val f = fragment
                f.updateSummary(detail, stages, true)
                    f.updateTaskList(detail)
            }
        }
    }
}
