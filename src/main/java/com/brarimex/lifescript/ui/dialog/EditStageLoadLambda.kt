/*
 * Reloads the parent dialog's goal stages after an edit-stage dialog is dismissed and shows the
 * parent again; the loading dialog is closed in finally, so it goes away on success, a missing id
 * or an exception.
 */
package com.brarimex.lifescript.ui.dialog

import android.util.Log
import com.brarimex.data.network.RetrofitBuilder
import com.brarimex.data.network.api.TargetApi
import com.brarimex.uikit.dialog.LoadingDialog
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun EditStageLoadLambda(dialog: EditStageDialog, loadingDialog: LoadingDialog) {
    try {
        val targetApi = RetrofitBuilder.createService(TargetApi::class.java)
        val userGoalId = dialog.parentDialog.userGoalId
        if (userGoalId != null) {
            val response = withContext(Dispatchers.Default) {
                targetApi.getGoalStageByUserGoalId(userGoalId)
            }
            val stages = response.data
            // A null data field is not logged; the parent simply keeps its current stage list.
            if (stages != null) {
                Log.d("EditStageDialog", "Dialog dismissed, 获取最新数据成功，阶段数量: ${stages.size}")
                dialog.parentDialog.setGoalStageList(stages)
            }
        } else {
            Log.e("EditStageDialog", "Dialog dismissed, userGoalId为空，无法获取最新数据")
        }
        dialog.parentDialog.show()
    } catch (e: Exception) {
        Log.e("EditStageDialog", "Dialog dismissed, 获取最新数据异常", e)
        dialog.parentDialog.show()
    } finally {
        loadingDialog.dismiss()
    }

}
