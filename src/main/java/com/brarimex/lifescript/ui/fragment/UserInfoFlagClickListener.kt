/*
 * One listener serves three buttons, chosen by actionType. 0 pops the back stack. 1 checks the
 * typed target and submits it as a goal through the view model. Any other value either loads the
 * target list or toggles the target dialog.
 */
package com.brarimex.lifescript.ui.fragment

import android.view.View
import androidx.navigation.fragment.findNavController
import com.brarimex.lifescript.R
import com.brarimex.lifescript.ui.activity.ActivityModeCallback
import com.brarimex.lifescript.ui.activity.AdapterClickCallback

class UserInfoFlagClickListener(
    private val fragment: UserInfoFlagFragment,
    private val actionType: Int,
) : View.OnClickListener {
    override fun onClick(v: View) {
        when (actionType) {
            0 -> fragment.findNavController().popBackStack()
            1 -> {
                val fb = fragment.binding
                // Surrounding whitespace is dropped, so a blank-only entry counts as empty and
                // gets the error hint.
                val input = fb.edtTarget.text?.trim().toString()
                if (input.isEmpty()) {
                    fb.edtTarget.error = fragment.getString(R.string.input_your_target)
                } else if (fragment.selectedTarget != null) {
                    val selected = fragment.selectedTarget
                    // 输入的名称与已选目标不同
                    val isSelect = selected?.goalName != input
                    // With a selected goal named "Run" and input "Run", isSelect is false, so the
                    // existing id and name are sent. With input "Swim", a null id and the name
                    // "Swim" are sent instead.
                    val id = if (!isSelect) selected!!.id else null
                    val name = if (isSelect) input else selected!!.goalName
                    fragment.viewModel.submitGoal(
                        id, name, AdapterClickCallback(fragment, 16),
                        ActivityModeCallback(fragment, input, isSelect, 2),
                        FlagResponseHandler(fragment, 0), null
                    )
                } else {
                    // With no selected target, the typed name is submitted as a new goal.
                    fragment.viewModel.submitGoal(
                        null, input, AdapterClickCallback(fragment, 16),
                        ActivityModeCallback(fragment, input, true, 2),
                        FlagResponseHandler(fragment, 0), null
                    )
                }
            }
            else -> {
                // With no selected target, the list is loaded. Otherwise the same click shows the
                // dialog, or hides it if it is already showing.
                if (fragment.selectedTarget == null) fragment.loadTargetList()
                else {
                    val dialog = fragment.dialog
                    if (dialog?.isShowing == true) dialog.dismiss() else dialog?.show()
                }
            }
        }
    }
}
