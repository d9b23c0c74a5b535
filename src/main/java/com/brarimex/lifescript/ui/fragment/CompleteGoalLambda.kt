/*
 * Asks the server whether a goal may be completed, then shows one of two dialogs. Only the
 * positive answer attaches a HomeFragmentClickHandler with mode 5 to the confirm button. Any
 * exception is logged and shown as a toast instead.
 */
package com.brarimex.lifescript.ui.fragment

import com.brarimex.data.network.response.model.UserTargetDetail
import com.brarimex.lifescript.ui.dialog.ConfirmDialog
import util.ToastHelper

class CompleteGoalLambda(
    private val fragment: HomeFragment,
    private val target: UserTargetDetail,
) {
    /**
     * invoke has no operator modifier, so callers must call invoke() by name.
     */
    suspend fun invoke() {
        try {
            val resp = fragment.userRecordingApi.checkUserGoalCount()
            // This needs both a zero code and data that is exactly true. A null data or any
            // nonzero code falls through to the "last goal" dialog, whose confirm action does
            // nothing.
            if (resp.code == 0 && resp.data == true) {
                ConfirmDialog(
                    fragment.requireContext(),
                    "恭喜🎉，完成了此目标！",
                    HomeFragmentClickHandler(target, fragment, 5),
                    null,
                    "确定"
                ).show()
            } else {
                ConfirmDialog(
                    fragment.requireContext(),
                    "最后一个目标了！",
                    {},
                    "生活因有目标而幸福，新增一个后再完成吧",
                    "好的"
                ).show()
            }
        } catch (e: Exception) {
            fragment.logger.e("handleCompleteGoal(), 检查目标数量异常", e)
            ToastHelper.showToast2("检查目标数量失败：${e.message}", true)
        }
    }
}
