package com.brarimex.lifescript.ui.activity

import android.content.Intent
import android.util.Log
import android.view.View
import androidx.lifecycle.viewModelScope
import com.brarimex.lifescript.R
import com.brarimex.lifescript.viewmodel.LockGoalLambda
import kotlinx.coroutines.launch
import app.media.MediaHelper

class EditTargetClickListener(private val `this$0`: EditTargetActivity, private val `$id`: Int) : View.OnClickListener {
    override fun onClick(v: View) {
        when (`$id`) {
            0 -> `this$0`.finish()
            1 -> `this$0`.finish()
            2 -> {
                val rawText = if (`this$0`.binding.edtTarget.visibility == View.VISIBLE) {
                    `this$0`.binding.edtTarget.text?.trim().toString()
                } else {
                    `this$0`.binding.tvTarget.text.toString()
                        .takeIf { it != `this$0`.getString(R.string.input_your_target) } ?: ""
                }
                if (rawText.isEmpty()) {
                    MediaHelper.showToast3(R.string.input_your_target, false)
                } else {
                    val wrapper1 = `this$0`.viewModel
                    val goalId = `this$0`.userGoalId
                    wrapper1.submitGoal(
                        null,
                        rawText,
                        EditTargetLoadingUi(`this$0`, 1),
                        EditTargetResultHandler(`this$0`, 1),
                        EditTargetLockCallback(`this$0`, 1),
                        goalId
                    )
                }
            }
            3 -> {
                Log.d("EditTargetActivity", "lockTarget(), userGoalId=${`this$0`.userGoalId}")
                if (`this$0`.userGoalId.isEmpty()) {
                    MediaHelper.showToast2("目标ID为空", false)
                } else {
                    val vm = `this$0`.viewModel
                    val goalId = `this$0`.userGoalId
                    vm.viewModelScope.launch {
                        LockGoalLambda(
                            EditTargetLoadingUi(`this$0`, 0),
                            goalId,
                            vm,
                            EditTargetResultHandler(`this$0`, 0),
                            EditTargetLockCallback(`this$0`, 0)
                        )
                    }
                }
            }
            4 -> MediaHelper.showToast2("更多功能", false)
            5 -> `this$0`.startActivity(Intent(`this$0`, AllPayPlanActivity::class.java))
            6 -> `this$0`.showTargetEditor()
            else -> `this$0`.showTargetEditor()
        }
    }
}
