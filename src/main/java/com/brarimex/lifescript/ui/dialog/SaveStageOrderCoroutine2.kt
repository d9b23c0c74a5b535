/*
 * Sends the reordered stages to the server as one batch on the IO dispatcher. It clears
 * hasDragChanges only when the response data is true. Success, failure or exception all end in the
 * finally block, which resets isSavingData, hides loadingDialog and calls finishDismiss.
 */
package com.brarimex.lifescript.ui.dialog

import android.util.Log
import com.brarimex.data.network.request.GoalStageBatchUpdateRequest
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun ProgressDetailDialog.saveStageOrderCoroutine2(requestList: List<GoalStageBatchUpdateRequest>){
    try {
        val response = withContext(Dispatchers.IO) {
            targetApi.batchUpdateGoalStages(requestList)
        }
        if (response.data == true) {
            Log.d("ProgressDetailDialog", "阶段顺序保存成功")
            hasDragChanges = false
        } else {
            Log.e("ProgressDetailDialog", "阶段顺序保存失败: ${response.msg}")
        }
    } catch (e: Exception) {
        Log.e("ProgressDetailDialog", "阶段顺序保存异常", e)
    } finally {
        isSavingData=false
        loadingDialog.dismiss()
        finishDismiss()
    }
}
