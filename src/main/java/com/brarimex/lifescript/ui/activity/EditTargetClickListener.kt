/*
 * Routes clicks on EditTargetActivity views by the kind index. Kinds 0 and 1 close the screen, 2
 * submits the goal text, 3 locks the current goal, 4 shows a toast, 5 opens the pay plan list, and
 * any other value opens the target editor. Submitting and locking both hand EditTargetLoadingUi,
 * EditTargetResultHandler and EditTargetLockCallback, built on the same activity, to the view
 * model: index 1 for submit and index 0 for lock.
 */
package com.brarimex.lifescript.ui.activity

import android.content.Intent
import android.util.Log
import android.view.View
import androidx.lifecycle.viewModelScope
import com.brarimex.lifescript.R
import com.brarimex.lifescript.viewmodel.LockGoalLambda
import kotlinx.coroutines.launch
import app.media.MediaHelper

class EditTargetClickListener(private val activity: EditTargetActivity, private val kind: Int) : View.OnClickListener {
    override fun onClick(v: View) {
        when (kind) {
            0 -> activity.finish()
            1 -> activity.finish()
            2 -> {
                // The text comes from the edit field when it is visible, otherwise from the label,
                // where the input_your_target hint string counts as empty so an untouched label is
                // never submitted.
                val rawText = if (activity.binding.edtTarget.visibility == View.VISIBLE) {
                    activity.binding.edtTarget.text?.trim().toString()
                } else {
                    activity.binding.tvTarget.text.toString()
                        .takeIf { it != activity.getString(R.string.input_your_target) } ?: ""
                }
                if (rawText.isEmpty()) {
                    MediaHelper.showToast3(R.string.input_your_target, false)
                } else {
                    val wrapper1 = activity.viewModel
                    val goalId = activity.userGoalId
                    // submitGoal gets null as its first argument and the goal id last; unlike the
                    // lock branch, this path does not check whether the id is empty.
                    wrapper1.submitGoal(
                        null,
                        rawText,
                        EditTargetLoadingUi(activity, 1),
                        EditTargetResultHandler(activity, 1),
                        EditTargetLockCallback(activity, 1),
                        goalId
                    )
                }
            }
            3 -> {
                Log.d("EditTargetActivity", "lockTarget(), userGoalId=${activity.userGoalId}")
                // Locking is refused with a toast when no goal id is set, so LockGoalLambda is
                // only launched with a non-empty id.
                if (activity.userGoalId.isEmpty()) {
                    MediaHelper.showToast2("目标ID为空", false)
                } else {
                    val vm = activity.viewModel
                    val goalId = activity.userGoalId
                    vm.viewModelScope.launch {
                        LockGoalLambda(
                            EditTargetLoadingUi(activity, 0),
                            goalId,
                            vm,
                            EditTargetResultHandler(activity, 0),
                            EditTargetLockCallback(activity, 0)
                        )
                    }
                }
            }
            4 -> MediaHelper.showToast2("更多功能", false)
            5 -> activity.startActivity(Intent(activity, AllPayPlanActivity::class.java))
            6 -> activity.showTargetEditor()
            else -> activity.showTargetEditor()
        }
    }
}
