/*
 * Saves the reordered stages of a ProgressDetailDialog in one batch request and, on success,
 * closes the dialog and then adds a new stage. Only the request runs on Dispatchers.Default. The
 * toasts and dismiss calls that follow run in the caller's coroutine context, so run should be
 * called from the main thread.
 */
package com.brarimex.lifescript.ui.dialog

import android.util.Log
import android.widget.Toast
import com.brarimex.data.network.request.GoalStageBatchUpdateRequest
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext

/**
 * 阶段顺序保存协程类
 * 
 * 批量保存阶段顺序：成功后关闭加载框和弹窗，延迟300毫秒后新增阶段；
 * 失败或出现异常时提示错误、重置保存标记并关闭加载框。
 * 
 * @param dialog 目标阶段详情弹窗实例
 * @param requestList 阶段数据更新请求列表
 */
class SaveStageOrderCoroutine(
    private val dialog: ProgressDetailDialog,
    private val requestList: List<GoalStageBatchUpdateRequest>
) {
    
    /**
     * 执行阶段顺序保存任务
     */
    suspend fun run() {
        // An exception from the request propagates out of withContext into the catch below. That
        // path mirrors the failure branch but shows e.message in place of result.msg.
        try {
            // 在后台线程执行批量更新请求
            val result = withContext(Dispatchers.Default) {
                // 批量更新阶段信息
                dialog.targetApi.batchUpdateGoalStages(requestList)
            }

            // Only an explicit true counts as success; false or null data both take the failure
            // branch.
            if (result.data == true) {
                Log.d("ProgressDetailDialog", "阶段顺序保存成功，准备新增阶段")
                // 重置拖动更新标记
                dialog.hasDragChanges = false
                
                // 立即关闭LoadingDialog
                dialog.loadingDialog.dismiss()
                
                dialog.finishDismiss()
                
                // 延迟300毫秒后执行新增阶段操作
                delay(300)
                // Runs 300 ms after finishDismiss, with hasDragChanges already false. Only the
                // failure paths clear isSavingData.
                dialog.executeAddNewStage()
            } else {
                // 保存失败
                Log.e("ProgressDetailDialog", "阶段顺序保存失败: ${result.msg}")
                Toast.makeText(dialog.context, "保存失败：${result.msg}", Toast.LENGTH_SHORT).show()
                // 重置保存标记
                dialog.isSavingData = false
                
                // 隐藏加载
                dialog.loadingDialog.dismiss()
            }
        } catch (e: Exception) {
            Log.e("ProgressDetailDialog", "阶段顺序保存异常", e)
            // 显示错误提示
            Toast.makeText(dialog.context, "保存失败：${e.message}", Toast.LENGTH_SHORT).show()
            // 重置保存标记
            dialog.isSavingData = false
            
            // 隐藏加载
            dialog.loadingDialog.dismiss()
        }
    }
}
