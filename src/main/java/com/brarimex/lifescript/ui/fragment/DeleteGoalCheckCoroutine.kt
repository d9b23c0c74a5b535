/*
 * Runs before a goal is deleted from HomeFragment. It asks userRecordingApi whether goals may be
 * deleted, then shows one of two ConfirmDialogs. Only the first dialog's confirm action does
 * anything: it hands detail to HomeFragmentClickHandler with kind 4.
 */
package com.brarimex.lifescript.ui.fragment

import com.brarimex.data.network.response.model.UserTargetDetail
import com.brarimex.lifescript.ui.dialog.ConfirmDialog
import kotlinx.coroutines.CoroutineScope
import util.ToastHelper

class DeleteGoalCheckCoroutine(
    private val thisRef: HomeFragment,
    private val detail: UserTargetDetail
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        try {
            // 检查目标数量
            val response = thisRef.userRecordingApi.checkUserGoalCount()
            // Both code 0 and data exactly true are needed; a null or false data, or any non-zero
            // code, leads to the dialog whose confirm action is empty.
            if (response.code == 0 && response.data == true) {
                ConfirmDialog(
                    thisRef.requireContext(),
                    "确定删除该目标？",
                    HomeFragmentClickHandler(thisRef, detail, 4),
                    "删除后将无法恢复",
                    "确定"
                ).show()
            } else {
                ConfirmDialog(
                    thisRef.requireContext(),
                    "最后一个目标了！",
                    {},
                    "生活因有目标而幸福，新增一个后再删除吧",
                    "确定"
                ).show()
            }
        } catch (e: Exception) {
            // A failed check is logged and shown as a toast with the exception message, and no
            // dialog appears.
            thisRef.logger.e("handleDeleteGoal(), 检查目标数量异常", e)
            ToastHelper.showToast2("检查目标数量失败：${e.message}", true)
        }
    }
}
