/*
 * Creates a new goal stage on the server and, when that works, refreshes the parent progress
 * dialog before closing this one. addStage sends a GoalStageSaveRequest, reloads the goal's
 * stages, sends them back as a batch update, passes them to parentDialog, then closes the add
 * dialog and shows the parent again. Network calls run on Dispatchers.IO, but toasts and dialog
 * calls run in the caller's coroutine context, so that context must be able to touch views.
 * loadingDialog is dismissed on every exit path.
 */
package com.brarimex.lifescript.ui.dialog

import android.os.Handler
import android.os.Looper
import android.util.Log
import android.widget.Toast
import com.brarimex.data.network.RetrofitBuilder
import com.brarimex.data.network.api.TargetApi
import com.brarimex.data.network.request.GoalStageBatchUpdateRequest
import com.brarimex.data.network.request.GoalStageSaveRequest
import com.brarimex.uikit.dialog.LoadingDialog
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * 新增阶段处理逻辑
 * 封装 addStage 的协程调用、提示、UI刷新
 */
class AddStageLambda(
    private val dialog: AddStageDialog,
    private val fullStageName: String,
    private val stageDesc: String,
    private val loadingDialog: LoadingDialog // 注入LoadingDialog
) {
    /**
     * Failures do not propagate. A rejected response or any exception ends in a short toast that
     * includes the server message or the exception message.
     */
    suspend fun addStage() {
        try {
            val targetApi = RetrofitBuilder.createService(TargetApi::class.java)
            val request = GoalStageSaveRequest(
                dialog.targetId.toLong(),
                fullStageName,
                stageDesc,
                1,
                dialog.stageIndex,
                0.0,
                100.0,
                dialog.selectedColor
            )
            val response = withContext(Dispatchers.IO) { targetApi.createGoalStage(request) }
            // The stage counts as created only if data is present and above zero. For example,
            // data of null or 0 takes the failure branch and shows response.msg.
            if (response.data != null && response.data!!.toLong() > 0) {
                Log.d("AddStageDialog", "阶段新增成功，ID: ${response.data}")
                // onConfirm runs before the refresh, so the listener is told about the new stage
                // even if the later steps fail.
                dialog.onConfirm(fullStageName, stageDesc, dialog.selectedColor)
                // 新增成功后再次获取最新数据
                dialog.parentDialog.userGoalId?.let { goalId ->
                    val fetchResponse = try {
                        // A failed reload is caught here and becomes null instead of reaching the
                        // outer catch, so the dialog still closes.
                        withContext(Dispatchers.IO) { targetApi.getGoalStageByUserGoalId(goalId) }
                    } catch (e: Exception) {
                        Log.e("AddStageDialog", "获取最新数据异常", e)
                        null
                    }
                    val latestStages = fetchResponse?.data
                    if (latestStages != null) {
                        Log.d("AddStageDialog", "获取最新数据成功，阶段数量: ${latestStages.size}")
                        // The batch request uses the goalId of the first reloaded stage. An empty
                        // list or a null goalId gives null, which skips the batch update, but
                        // setGoalStageList still receives the list.
                        val batchUpdateRequest = latestStages.firstOrNull()?.goalId?.let { goalIdValue: Long ->
                            GoalStageBatchUpdateRequest.fromList(
                                goalIdValue,
                                latestStages
                            )
                        }
                        if (batchUpdateRequest != null) {
                            // This call has no local catch. An exception here reaches the outer
                            // catch, which skips setGoalStageList and the dismiss, and shows a
                            // failure toast.
                            withContext(Dispatchers.IO) { targetApi.batchUpdateGoalStages(batchUpdateRequest) }
                        }
                        dialog.parentDialog.setGoalStageList(latestStages)
                    } else {
                        Log.e("AddStageDialog", "获取最新数据失败")
                    }
                } ?: Log.e("AddStageDialog", "userGoalId为空，无法获取最新数据")
                // The dialog closes even if refetching failed or userGoalId was null. The parent
                // is shown again 300 ms later on the main thread.
                dialog.dismiss()
                // The Handler on the main looper makes the parent reappear on the UI thread,
                // whatever thread posts it.
                Handler(Looper.getMainLooper()).postDelayed({ dialog.parentDialog.show() }, 300)
            } else {
                Log.e("AddStageDialog", "阶段新增失败: ${response.msg}")
                Toast.makeText(dialog.context, "新增失败：${response.msg}", Toast.LENGTH_SHORT).show()
            }
        } catch (e: Exception) {
            Log.e("AddStageDialog", "新增阶段异常", e)
            Toast.makeText(dialog.context, "新增失败：${e.message}", Toast.LENGTH_SHORT).show()
        } finally {
            loadingDialog.dismiss() // 无论成功失败都隐藏Loading对话框
        }
    }
}
