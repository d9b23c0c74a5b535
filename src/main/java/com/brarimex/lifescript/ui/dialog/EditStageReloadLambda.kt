/*
 * Refreshes the parent dialog's goal stages, then closes the edit-stage dialog and reopens the
 * parent. If the fetch throws, neither happens: only the loading dialog is closed and the edit
 * dialog stays as it was.
 */
package com.brarimex.lifescript.ui.dialog

import android.util.Log
import com.brarimex.data.network.RetrofitBuilder
import com.brarimex.data.network.api.TargetApi
import com.brarimex.uikit.dialog.LoadingDialog
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun EditStageReloadLambda(dialog: EditStageDialog, loadingDialog: LoadingDialog) {
    try {
        // 获取最新的阶段数据
        val targetApi = RetrofitBuilder.createService(TargetApi::class.java)
        val userGoalId = dialog.parentDialog.userGoalId
        if (userGoalId != null) {
            // Runs the request on Dispatchers.Default; the dialog calls below resume in the
            // caller's context.
            val latestResponse = withContext(Dispatchers.Default) {
                targetApi.getGoalStageByUserGoalId(userGoalId)
            }
            val latestStages = latestResponse.data
            if (latestStages != null) {
                android.util.Log.d(
                    "EditStageDialog",
                    "获取最新数据成功，阶段数量: ${latestStages.size}"
                )
                // 更新父Dialog的阶段数据
                dialog.parentDialog.setGoalStageList(latestStages)
            }
        } else {
            android.util.Log.e("EditStageDialog", "userGoalId为空，无法获取最新数据")
        }

        // 关闭当前Dialog并显示父Dialog
        dialog.dismiss()
        // Also reached when the id is missing or data is null, reopening the parent with its old
        // list.
        dialog.parentDialog.show()
    } catch (e: Exception) {
        android.util.Log.e("EditStageDialog", "获取最新数据异常", e)
        loadingDialog.dismiss()
    } finally {
        loadingDialog.dismiss()
    }

}
