/*
 * Updates the goal screen's views as results arrive, casting binding to
 * ActivityUserinfoTargetBinding each time it is used. When the goal list is non-empty, it builds a
 * SelectTargetDialog whose callback is a new instance in mode 2, so items picked in that dialog
 * come back into the last branch here.
 */
package com.brarimex.lifescript.ui.activity

import com.brarimex.data.cache.UserCache
import com.brarimex.data.network.response.model.TargetList
import com.brarimex.data.network.response.model.TargetListItem
import com.brarimex.lifescript.R
import com.brarimex.lifescript.databinding.ActivityUserinfoTargetBinding
import com.brarimex.lifescript.ui.dialog.SelectTargetDialog

/**
 * Mode 0 receives the assessment task number, mode 1 the goal list, and any other mode the item picked
 * in the dialog.
 */
class UserInfoTargetCallback(val activity: UserInfoTargetActivity, val mode: Int) : Function1<Any?, Unit> {

    override fun invoke(p1: Any?) {
        if (mode == 0) {
            val goalName = p1 as String
            activity.loadingDialog.dismiss()
            (activity.binding as ActivityUserinfoTargetBinding).edtTarget.setEnabled(true)
            (activity.binding as ActivityUserinfoTargetBinding).tvAssess.setEnabled(true)
            // The task number and the destroyed flag are set before timer.start(), so both hold
            // their new values when the timer begins.
            activity.assessTaskNo = goalName
            activity.destroyed = false
            activity.timer.start()
            return
        }
        if (mode == 1) {
            val data = p1 as TargetList
            // An empty list leaves ivDown as it was and goalDialog unassigned.
            if (!data.isEmpty()) {
                (activity.binding as ActivityUserinfoTargetBinding).ivDown.visibility = 0
                activity.goalDialog = SelectTargetDialog(activity, data, UserInfoTargetCallback(activity, 2))
            }
            return
        }
        // A picked item fills both the label and the edit field and is saved as the draft goal
        // name; then the edit field is hidden (8, GONE) and the label shown (0, VISIBLE).
        val selectedGoalItem = p1 as TargetListItem
        (activity.binding as ActivityUserinfoTargetBinding).tvTarget.setText(selectedGoalItem.goalName)
        (activity.binding as ActivityUserinfoTargetBinding).tvTarget.setTextColor(activity.getColor(R.color.theme_green))
        (activity.binding as ActivityUserinfoTargetBinding).edtTarget.setText(selectedGoalItem.goalName)
        UserCache.saveDraftGoalName(selectedGoalItem.goalName)
        (activity.binding as ActivityUserinfoTargetBinding).edtTarget.visibility = 8
        (activity.binding as ActivityUserinfoTargetBinding).tvTarget.visibility = 0
    }
}
