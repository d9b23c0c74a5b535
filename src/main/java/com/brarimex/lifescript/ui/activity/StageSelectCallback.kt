/*
 * Stage-selection callback whose behaviour is fixed by the action code. 0 stores the given
 * TargetStageItem as the selection; any other value expects an Int goal id. In that case it
 * dismisses the loading dialog and returns to MainActivity with refresh_target and stage_id
 * extras.
 */
package com.brarimex.lifescript.ui.activity

import android.content.Intent
import com.brarimex.data.cache.UserCache
import com.brarimex.data.network.response.model.TargetStageItem

class StageSelectCallback(
    private val activity: SelectStageActivity,
    private val action: Int
) : (Any?) -> Any? {

    override fun invoke(arg: Any?): Any? {
        when (action) {
            0 -> {
                // arg must be a TargetStageItem here, or the cast throws ClassCastException.
                val item = arg as TargetStageItem
                activity.selectedStage = item
                return Unit
            }

            else -> {
                val goalId = arg as Int
                activity.loadingDialog.dismiss()
                // The goal count is saved as 1 only when the screen was opened from the target
                // fragment.
                if (activity.fromTargetFragment) {
                    // Resolves the lazy view model before saving the goal count.
                    activity.userInfoViewModel
                    UserCache.saveGoalCount(1)
                }
                Intent(activity, MainActivity::class.java).apply {
                    putExtra("refresh_target", true)
                    putExtra("stage_id", goalId)
                    // CLEAR_TOP with SINGLE_TOP reuses an existing MainActivity on top of the
                    // stack and delivers these extras to it instead of creating a new instance.
                    flags = Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP
                    activity.startActivity(this)
                    activity.finish()
                }
                return Unit
            }
        }
    }
}
