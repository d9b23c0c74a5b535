/*
 * Handles a loaded TargetStage list: it dismisses the loading dialog, clears the draft goal name,
 * then routes by whether the list is empty. It finishes this activity in both cases.
 */
package com.brarimex.lifescript.ui.activity

import android.content.Intent
import com.brarimex.data.cache.UserCache
import com.brarimex.data.network.response.model.TargetStage
import com.brarimex.data.network.response.model.TargetStageItem

class TargetListCallback(private val activity: UserInfoTargetActivity, private val stageId: Int) : (Any?) -> Any? {

    override fun invoke(arg: Any?): Any? {
        val stageList = arg as TargetStage
        activity.loadingDialog.dismiss()
        UserCache.clearDraftGoalName()
        // With no stages, it goes straight back to MainActivity with refresh_target and the
        // stageId given to the constructor.
        if (stageList.isEmpty()) {
            Intent(activity, MainActivity::class.java).apply {
                putExtra("refresh_target", true)
                putExtra("stage_id", stageId)
                flags = Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP
            }.also {
                activity.startActivity(it)
            }
        } else {
            // The stages are copied into an ArrayList because putParcelableArrayListExtra requires
            // one. SelectStageActivity is also told it was opened from the user info target step.
            val list = ArrayList<TargetStageItem>(stageList.toList())
            Intent(activity, SelectStageActivity::class.java).apply {
                putParcelableArrayListExtra("target_stage", list)
                putExtra("from_user_info_target_fragment", true)
            }.also {
                activity.startActivity(it)
            }
        }
        activity.finish()
        return Unit
    }
}
