/*
 * Handles clicks on the user target screen, with the mode set at construction deciding the action.
 * Mode 0 opens a guide web page and mode 1 opens the pay plans; modes 2 and 4 enter edit mode,
 * mode 3 shows the goal dialog, and modes 5 and 6 finish the activity. Mode 7 submits a new goal,
 * and any other mode submits an assessment for the existing goal. The clicked view is ignored.
 * Both submissions read the target text from the activity and pass the view model callbacks built
 * with matching mode numbers: 0 for a new goal and 1 for an assessment.
 */
package com.brarimex.lifescript.ui.activity

import android.content.Intent
import android.view.View
import com.brarimex.lifescript.R
import app.media.CommonUtils
import util.ToastHelper

class TargetClickListener(private val activity: UserInfoTargetActivity, private val mode: Int) : View.OnClickListener {
    override fun onClick(view: View?) {
        when (mode) {
            0 -> {
                // The title and URL go as extras under the keys params_title and params_web_url.
                val intent = Intent(activity, CommonWebViewActivity::class.java)
                intent.putExtra("params_title", activity.getString(R.string.target_health))
                intent.putExtra("params_web_url", CommonUtils.getGuideUrl())
                activity.startActivity(intent)
                return
            }
            1 -> {
                activity.startActivity(Intent(activity, AllPayPlanActivity::class.java))
                return
            }
            2 -> {
                activity.enterEditMode()
                return
            }
            3 -> {
                // If goalDialog is null, the click does nothing.
                activity.goalDialog?.show()
                return
            }
            4 -> {
                activity.enterEditMode()
                return
            }
            5 -> {
                activity.finish()
                return
            }
            6 -> {
                activity.finish()
                return
            }
            7 -> {
                val input = activity.getTargetText()
                // Only an empty string is blocked; whitespace-only text is still submitted.
                if (input.isEmpty()) {
                    ToastHelper.showToastRes(R.string.input_your_target, false)
                } else {
                    // The first and last arguments are passed as null for a new goal.
                    activity.viewModel.submitGoal(
                        null,
                        input,
                        UserInfoTargetUiTask(activity, 0),
                        UserInfoTargetCallback(activity, 0),
                        UserInfoTargetErrorCallback(activity, 0),
                        null
                    )
                }
                return
            }
            else -> {
                val input = activity.getTargetText()
                // A null targetAssess or goalId throws NullPointerException before anything is
                // submitted.
                val goalId = activity.targetAssess?.goalId!!
                // A checked core-goal switch gives goalStatus 1; unchecked gives 0.
                val goalStatus = if (activity.binding.switchCoreGoal.isChecked) 1 else 0
                activity.logger.d("lockTarget(), goalName=$input, goalId=$goalId, goalStatus=$goalStatus")
                // Unlike mode 7, this path has no empty-input check. Success goes to a
                // TargetListCallback keyed by the same goalId.
                activity.viewModel.submitAssessment(
                    goalId,
                    input,
                    goalStatus,
                    UserInfoTargetUiTask(activity, 1),
                    TargetListCallback(activity, goalId),
                    UserInfoTargetErrorCallback(activity, 1)
                )
                return
            }
        }
    }
}
