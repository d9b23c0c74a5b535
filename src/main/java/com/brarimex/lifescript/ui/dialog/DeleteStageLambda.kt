/*
 * Deletes one goal stage from the progress dialog, reloads the remaining stages for the current
 * user goal, and resubmits them as one batch update keyed by the first stage's goalId. It then
 * writes the reloaded stages into the dialog's list. Network calls run on Dispatchers.Default,
 * while toasts and dismissal resume on the caller's context. All three exits (success, server
 * failure and exception) dismiss loadingDialog.
 */
package com.brarimex.lifescript.ui.dialog

import android.util.Log
import android.widget.Toast
import com.brarimex.data.network.request.GoalStageBatchUpdateRequest
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun ProgressDetailDialog.deleteStageLambda(stageId: Long) {
    try {
        // 调用删除阶段接口
        val response = withContext(Dispatchers.Default) {
            DeleteGoalStageAction(this@deleteStageLambda, stageId)()
        }

        // Only an explicit true counts as success, so false or null data takes the failure branch.
        if (response.data == true) {
            Log.d("ProgressDetailDialog", "阶段删除成功: ID=$stageId")

            val userGoalId = this.userGoalId
            // With no userGoalId the list is left as it was, but the loading dialog is still
            // dismissed.
            if (userGoalId != null) {

                // 刷新完整阶段列表
                val refreshResponse = withContext(Dispatchers.Default) {
                    targetApi.getGoalStageByUserGoalId(userGoalId)
                }

                val goalStages = refreshResponse.data
                if (goalStages != null) {
                    // 取goalId（用于重置）
                    val goalId = goalStages.firstOrNull()?.goalId

                    // 如果有阶段，批量更新阶段
                    if (goalId != null) {
                        // Reached only when the first stage has a goalId, so an empty list skips
                        // the batch update but is still set locally.
                        val requestList = GoalStageBatchUpdateRequest.fromList(goalId, goalStages)

                        withContext(Dispatchers.Default) {
                            // If this call throws, the catch runs before stages is
                            // assigned, so the local list keeps its old stages.
                            BatchUpdateGoalStagesAction2(this@deleteStageLambda, requestList)()
                        }
                    }

                    // 更新本地列表
                    setGoalStageList(goalStages)
                }
            }

            loadingDialog.dismiss()
        } else {
            Log.e("ProgressDetailDialog", "阶段删除失败: ${response.msg}")
            Toast.makeText(context, "删除失败：${response.msg}", Toast.LENGTH_SHORT).show()
            loadingDialog.dismiss()
        }
    } catch (e: Exception) {
        Log.e("ProgressDetailDialog", "删除阶段异常", e)
        Toast.makeText(context, "删除失败：${e.message}", Toast.LENGTH_SHORT).show()
        loadingDialog.dismiss()
    }
}
