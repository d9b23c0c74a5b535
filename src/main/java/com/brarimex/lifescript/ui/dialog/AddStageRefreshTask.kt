/*
 * Refreshes the parent dialog's stage list after a stage is added. It fetches the stages for the
 * parent's userGoalId on the IO dispatcher, passes them to the parent, then closes this dialog and
 * reopens the parent.
 */
package com.brarimex.lifescript.ui.dialog

import android.util.Log
import com.brarimex.data.network.RetrofitBuilder
import com.brarimex.data.network.api.TargetApi
import com.brarimex.uikit.dialog.LoadingDialog
import kotlinx.coroutines.withContext
import kotlinx.coroutines.Dispatchers

/**
 * 获取阶段数据
 * AddStageDialog 获取最新阶段数据后关闭弹窗并显示上级弹窗
 *
 * @param dialog 添加阶段对话框
 * @param loadingDialog 加载对话框
 */
internal suspend fun AddStageRefreshTask(dialog: AddStageDialog, loadingDialog: LoadingDialog) {
    try {
        val api = RetrofitBuilder.createService(TargetApi::class.java)
        val userGoalId = dialog.parentDialog.userGoalId

        // A null id skips the fetch but still reaches the dismiss and show calls below.
        if (userGoalId == null) {
            Log.e("AddStageDialog", "userGoalId为空，无法获取最新数据")
        } else {
            // Only the query runs inside withContext(Dispatchers.IO). The dialog calls after it resume on
            // the caller's context.
            val response = withContext(Dispatchers.IO) {
                LatestGoalStagesQuery(api, userGoalId)
            }

            val data = response.data
            // Null data leaves the parent's current list unchanged, and the dialogs still switch.
            if (data != null) {
                Log.d("AddStageDialog", "获取最新数据成功，阶段数量: ${data.size}")
                dialog.parentDialog.setGoalStageList(data)
            } else {
                Log.e("AddStageDialog", "获取最新数据失败")
            }
        }
        // Reached only if nothing above threw. An exception skips both calls, so this dialog stays
        // open and the parent stays hidden.
        dialog.dismiss()
        dialog.parentDialog.show()
    } catch (e: Exception) {
        Log.e("AddStageDialog", "获取最新数据异常", e)
    } finally {
        // Runs on success and on exception alike, so the loading dialog is closed either way.
        loadingDialog.dismiss()
    }
}
