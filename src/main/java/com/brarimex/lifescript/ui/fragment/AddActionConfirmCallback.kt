/*
 * Turns a confirmed action name and time into a create-action request. It converts minutes and
 * seconds into a single second count and shows the fragment's loading dialog. It then launches a
 * CreateActionLambda in the fragment's lifecycle scope, handing it a DialogConfirmAction built
 * from the provider, the dialog and the auto-dismiss flag. Nothing in this class dismisses the
 * loading dialog.
 */
package com.brarimex.lifescript.ui.fragment

import android.util.Log
import androidx.lifecycle.lifecycleScope
import com.brarimex.data.network.response.ActionItemResponse
import com.brarimex.lifescript.ui.activity.AppLazyProvider
import com.brarimex.lifescript.ui.dialog.AddActionDialog
import kotlinx.coroutines.launch

class AddActionConfirmCallback(
    private val fragment: ActionFragment,
    private val lastAction: ActionItemResponse?,
    private val priority: Int,
    private val callback: AppLazyProvider,
    private val dialog: AddActionDialog,
    private val autoDismiss: Boolean,
    ) : (String, Int, Int) -> Unit {

    /**
     * 处理行动确认回调
     * @param actionName 行动名称
     * @param minutes 分钟数
     * @param seconds 秒数
     */
    override fun invoke(actionName: String, minutes: Int, seconds: Int) {
        // Total cost in seconds: 2 minutes and 30 seconds give 150. The inputs are not
        // range-checked, so negative values pass straight through.
        val actionCostTime = minutes * 60 + seconds
        val actionPriority = priority

        val loadingDialog = fragment.loadingDialog

        // 创建新行动
        val loadStartCallback = DialogConfirmAction(
            callback,
            dialog,
            fragment,
            autoDismiss
        )
        Log.d("ActionFragment", "createActionWithTime(), actionName=${actionName}, actionCostTime=${actionCostTime}, actionPriority=${actionPriority}")
        Log.d("ActionFragment", "createActionWithTime(), lastActionData: userGoalId=${lastAction?.userGoalId}, goalTaskId=${lastAction?.goalTaskId}, userGoalName=${lastAction?.userGoalName}")
        loadingDialog.show()
        val lifecycleScopeTemp = fragment.lifecycleScope

        val createActionLambda = CreateActionLambda(
            actionName,
            actionCostTime,
            actionPriority,
            lastAction,
            fragment,
            loadStartCallback,
        )
        // Launching in the fragment's lifecycleScope ties the create request to the fragment's
        // lifecycle, so the coroutine is cancelled when that lifecycle is destroyed.
        lifecycleScopeTemp.launch {
            createActionLambda()
        }
    }
}
