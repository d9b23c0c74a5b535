/*
 * Saves an edited stage name and description, then refreshes the parent's stage list and hands
 * control back to the parent dialog. The update and the follow-up query both run on the IO
 * dispatcher. A successful update calls onConfirm, reloads the list and dismisses this dialog,
 * then shows the parent after a delay. A failed update shows a toast and keeps this dialog open.
 */
package com.brarimex.lifescript.ui.dialog

import android.os.Handler
import android.os.Looper
import android.util.Log
import android.widget.Toast
import com.brarimex.data.network.RetrofitBuilder
import com.brarimex.data.network.api.TargetApi
import com.brarimex.data.network.request.GoalStageUpdateRequest
import com.brarimex.uikit.dialog.LoadingDialog
import kotlinx.coroutines.withContext
import kotlinx.coroutines.Dispatchers

/**
 * 阶段编辑提交任务
 * EditStageDialog 提交修改数据
 *
 * @param dialog 编辑阶段对话框
 * @param fullStageName 阶段名称
 * @param stageDesc 阶段描述
 * @param loadingDialog 加载对话框
 */
internal suspend fun EditStageSubmitTask(dialog: EditStageDialog, fullStageName: String, stageDesc: String, loadingDialog: LoadingDialog) {
    // The outer try only ensures the loading dialog is closed; errors are reported by the inner
    // catch.
    try {
        try {
            val api = RetrofitBuilder.createService(TargetApi::class.java)
            // Copies id, goalId, type, begin and end values and color from the current stage. Only
            // the name and description come from the parameters, and the sixth argument is passed
            // as null.
            val updateRequest = GoalStageUpdateRequest(
                dialog.stage.id,
                dialog.stage.goalId,
                fullStageName,
                stageDesc,
                dialog.stage.stageType,
                null,
                dialog.stage.stageBeginValue,
                dialog.stage.stageEndValue,
                dialog.stage.color
            )
            val response = withContext(Dispatchers.IO) {
                GoalStageUpdater(api, updateRequest)
            }

            // Only an explicit true counts as success. False or null data takes the failure branch
            // and shows the server's msg.
            if (response.data == true) {
                Log.d("EditStageDialog", "阶段更新成功")
                // onConfirm runs before the refresh. If the query below throws, the error is
                // logged and the dialog is still dismissed.
                dialog.onConfirm(fullStageName, stageDesc)

                val userGoalId = dialog.parentDialog.userGoalId
                if (userGoalId == null) {
                    Log.e("EditStageDialog", "userGoalId为空，无法获取最新数据")
                } else {
                    // This local catch keeps a refresh failure from reaching the outer catch,
                    // which would show an update-failed toast even though the update already
                    // succeeded.
                    val query = try {
                        withContext(Dispatchers.IO) {
                            GoalStageQuery(api, userGoalId)
                        }
                    } catch (e: Exception) {
                        Log.e("EditStageDialog", "获取最新数据异常", e)
                        null
                    }

                    // Null data, whether returned or from a caught exception, leaves the parent's
                    // list unchanged.
                    val data = query?.data
                    if (data != null) {
                        Log.d("EditStageDialog", "获取最新数据成功，阶段数量: ${data.size}")
                        dialog.parentDialog.setGoalStageList(data)
                    }
                }
                dialog.dismiss()
                // The parent is shown 300 ms later on the main looper, after this dialog's dismiss
                // has been called.
                Handler(Looper.getMainLooper()).postDelayed({
                                dialog.parentDialog.show()
                            }, 300)
            } else {
                Log.e("EditStageDialog", "阶段更新失败: ${response.msg}")
                Toast.makeText(dialog.context, "更新失败：${response.msg}", Toast.LENGTH_SHORT).show()
            }
        } catch (e: Exception) {
            Log.e("EditStageDialog", "更新阶段异常", e)
            Toast.makeText(dialog.context, "更新失败：${e.message}", Toast.LENGTH_SHORT).show()
        }
    } finally {
        loadingDialog.dismiss()
    }
}
