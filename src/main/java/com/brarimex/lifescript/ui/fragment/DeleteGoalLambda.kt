/*
 * Deletes a goal by id while the loading dialog is shown, and records the outcome with
 * UserActionLogger. On success it reloads the target details. A failed response or an exception is
 * logged and toasted with the server message or the exception text.
 */
package com.brarimex.lifescript.ui.fragment

import com.brarimex.data.network.log.UserActionLogger
import util.ToastHelper

class DeleteGoalLambda(
    private val fragment: HomeFragment,
    private val goalId: Int,
) {
    suspend fun invoke() {
        try {
            fragment.loadingDialog.show()
            val resp = fragment.userRecordingApi.deleteUserGoalById(goalId.toLong())
            fragment.loadingDialog.dismiss()
            // Success requires both a zero code and data that is exactly true.
            if (resp.code == 0 && resp.data == true) {
                UserActionLogger.log("删除目标成功", "目标ID=$goalId")
                fragment.loadTargetDetail(null, true)
            } else {
                UserActionLogger.log("删除目标失败", "目标ID=$goalId, ${resp.msg}")
                ToastHelper.showToast2("删除失败：${resp.msg}", true)
            }
        } catch (e: Exception) {
            // The dialog is dismissed here as well, because the exception may be thrown before the
            // dismiss on the normal path runs.
            fragment.loadingDialog.dismiss()
            fragment.logger.e("deleteGoal(), 删除目标异常", e)
            UserActionLogger.log("删除目标异常", "目标ID=$goalId, ${e.message}")
            ToastHelper.showToast2("删除失败：${e.message}", true)
        }
    }
}
