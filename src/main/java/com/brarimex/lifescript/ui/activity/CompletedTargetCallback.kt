/*
 * Handles results for the completed-target screen, with the kind given at construction choosing
 * the branch. Kind 0 loads a fetched completion list into the activity's adapter. Kind 1 opens a
 * tips dialog for one completion. Any other kind asks the user to confirm deleting that
 * completion, and an UpdateAction runs on confirm.
 */
package com.brarimex.lifescript.ui.activity

import com.brarimex.data.network.response.model.TargetCompletion
import com.brarimex.data.network.response.model.UserTargetCompleteList
import com.brarimex.lifescript.R
import com.brarimex.lifescript.app.update.UpdateAction
import com.brarimex.lifescript.ui.dialog.GoalTipsDialog
import com.brarimex.lifescript.ui.dialog.TargetCompleteDialog

class CompletedTargetCallback(
    private val activity: CompletedTargetActivity,
    private val kind: Int
) : (Any?) -> Unit {
    override fun invoke(p1: Any?) {
        when (kind) {
            0 -> {
                // The payload is cast without a check, so a payload of the wrong type for this
                // kind throws ClassCastException.
                val list = p1 as UserTargetCompleteList
                activity.loadingDialog.dismiss()
                val adapter = activity.adapter
                // The list is copied into a mutable list because UiEventCallback kind 0 later
                // removes single entries from adapter.completions in place.
                val items = list.list.toMutableList()
                adapter.completions = items
                adapter.notifyDataSetChanged()
            }
            1 -> {
                val completion = p1 as TargetCompletion
                GoalTipsDialog(
                    activity, completion.goalName, completion.id, 3,
                    false, null, null, null
                ).show()
            }
            else -> {
                val completion = p1 as TargetCompletion
                val title = activity.getString(R.string.title_warm)
                val message = activity.getString(R.string.are_sure_delete_item, completion.goalName)
                val onConfirm = UpdateAction(activity, completion, 1)
                TargetCompleteDialog(activity, title, message, onConfirm).show()
            }
        }
    }
}
