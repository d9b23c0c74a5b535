/*
 * Groups the target detail screen's callbacks under one no-argument function, with kind choosing
 * the action. Kind 0 shows the loading dialog, kind 1 builds the question adapter, and kind 2
 * builds the completion dialog, whose confirm runs kind 3. Kind 3, like any other kind, completes
 * the goal in the ViewModel's scope, with kind 0 as its start step.
 */
package com.brarimex.lifescript.ui.activity

import androidx.lifecycle.viewModelScope
import com.brarimex.lifescript.ui.adapter.QuestionAdapter
import com.brarimex.lifescript.ui.dialog.TargetCompleteDialog
import com.brarimex.lifescript.viewmodel.CompleteTargetCoroutine
import common.ToastUtil
import kotlinx.coroutines.launch

class TargetDetailCallback2(
        val activity: TargetDetailActivity,
        val kind: Int
) : () -> Any? {
    override fun invoke(): Any = when(kind) {
        0 -> {
            activity.loadingDialog.show()
        }
        1 -> {
            val adapter = QuestionAdapter(TargetDetailCallback(activity, 0))
            adapter
        }
        2 -> {
            TargetCompleteDialog(
                    activity,
                    null,
                    null
            ) { TargetDetailCallback2(activity, 3)() }
        }
        else -> {
            // 执行完成目标操作
            val vm = activity.viewModel
            val userGoalId = activity.userGoalId
            val onStart = TargetDetailCallback2(activity, 0)
            val onSuccess = TargetDetailCallback(activity, 1)
            // The error code is ignored; failure hides the loading dialog that onStart showed and
            // toasts the message.
            val onFail = { _: Int, msg: String ->
                activity.loadingDialog.dismiss()
                ToastUtil.show(msg, false)
            }
            // Because it runs in viewModelScope, the work is cancelled when the ViewModel is
            // cleared.
            vm.viewModelScope.launch {
                CompleteTargetCoroutine({ onStart() }, vm, userGoalId, onSuccess, onFail)
            }
            Unit
        }
    }
}
