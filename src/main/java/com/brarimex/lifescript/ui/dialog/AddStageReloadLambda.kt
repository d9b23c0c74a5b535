/*
 * Refreshes the parent dialog's goal stages from the server after an add-stage dialog closes, then
 * shows the parent; every path, exceptions included, ends with the parent shown and the loading
 * dialog dismissed.
 */
package com.brarimex.lifescript.ui.dialog

import android.util.Log
import com.brarimex.data.network.RetrofitBuilder
import com.brarimex.data.network.api.TargetApi
import com.brarimex.uikit.dialog.LoadingDialog
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun AddStageReloadLambda(dialog: AddStageDialog, loadingDialog: LoadingDialog) {
    try {
        val targetApi = RetrofitBuilder.createService(TargetApi::class.java)
        val userGoalId = dialog.parentDialog.userGoalId
        if (userGoalId != null) {
            // Runs the request on Dispatchers.Default; the dialog calls below resume in the
            // caller's context.
            val response = withContext(Dispatchers.Default) {
                targetApi.getGoalStageByUserGoalId(userGoalId)
            }
            val stages = response.data
            if (stages != null) {
                Log.d("AddStageDialog", "Dialog dismissed, 获取最新数据成功，阶段数量: ${stages.size}")
                dialog.parentDialog.setGoalStageList(stages)
            } else {
                Log.e("AddStageDialog", "Dialog dismissed, 获取最新数据失败")
            }
        } else {
            Log.e("AddStageDialog", "Dialog dismissed, userGoalId为空，无法获取最新数据")
        }
        // Shown even when the id or data is missing, so the parent keeps its previous list.
        dialog.parentDialog.show()
    } catch (e: Exception) {
        Log.e("AddStageDialog", "Dialog dismissed, 获取最新数据异常", e)
        dialog.parentDialog.show()
    } finally {
        loadingDialog.dismiss()
    }
}
