/*
 * Handles clicks on the target detail screen by an integer code. Codes 0 and 1 close the screen.
 * Code 2 logs the click and opens the share screen with the target name, the date and the chart
 * labels and values. Code 3 logs and opens the more-details screen only when access is allowed,
 * and any other code logs and shows the completion dialog.
 */
package com.brarimex.lifescript.ui.activity

import android.content.Intent
import android.view.View
import com.brarimex.data.network.log.UserActionLogger
import com.brarimex.lifescript.ui.dialog.TargetCompleteDialog
import access.AccessChecker

class TargetDetailClickListener(private val activity: TargetDetailActivity, private val action: Int) : View.OnClickListener {
    override fun onClick(view: View?) {
        when (action) {
            0 -> {
                activity.finish()
            }
            1 -> {
                activity.finish()
            }
            2 -> {
                val logger = UserActionLogger
                logger.log("点击分享目标", activity.targetName)
                val intent = Intent(activity, ShareTargetActivity::class.java)
                intent.putExtra("params_target_name", activity.targetName)
                intent.putExtra("params_target_date", activity.currentDate)
                intent.putStringArrayListExtra("params_chart_labels", activity.chartDates)
                intent.putExtra("params_chart_values", activity.achieveRateValues)
                activity.startActivity(intent)
            }
            3 -> {
                val logger = UserActionLogger
                logger.log("点击查看目标详情", activity.targetName)
                // When access is not allowed nothing opens, but the click has still been logged.
                if (AccessChecker.isAllowed()) {
                    val intent = Intent(activity, TargetDetailMoreActivity::class.java)
                    intent.putExtra("params_user_goal_id", activity.userGoalId)
                    intent.putExtra("params_target_name", activity.targetName)
                    activity.startActivityLauncher.launch(intent)
                }
            }
            else -> {
                val logger1 = UserActionLogger
                // The adapter's value is cast to the completion dialog, so a value of any other
                // type throws here.
                logger1.log("点击完成目标", activity.targetName)
                (activity.secondaryAdapter.value as TargetCompleteDialog).show()
            }
        }
    }
}
