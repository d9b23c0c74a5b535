/*
 * One class serves two steps, selected by type. Type 0 receives the loaded candidate list, closes
 * the loading dialog and prefills the first candidate's name. It then creates a
 * TargetCandidateDialog whose callback is a type-1 instance of this class. Type 1, or any other
 * non-zero type, receives the picked item and writes its name into the task field. arg must be the
 * class that matches the type, or the cast throws.
 */
package com.brarimex.lifescript.ui.dialog

import android.view.View
import com.brarimex.data.network.response.model.TargetCandidateListItem
import com.brarimex.data.network.response.model.UserTargetCandidateList
import com.brarimex.lifescript.databinding.DialogAddTaskBinding
import com.brarimex.uikit.dialog.LoadingDialog

/**
 * 任务候选加载完成及选中候选的回调
 */
class TaskCandidateCallback(
    private val dialog: AddTaskDialog,
    private val type: Int,
) : (Any?) -> Unit {
    override fun invoke(arg: Any?) {
        when (type) {
            0 -> { // 候选列表加载完成
                val list = arg as UserTargetCandidateList
                dialog.loadingDialog.dismiss()
                // With an empty list, no candidate dialog is created, so targetCandidateDialog
                // keeps whatever it held before. The field's compound drawables are cleared
                // instead of showing the dropdown arrow.
                if (list.isNotEmpty()) {
                    (dialog.binding as DialogAddTaskBinding).ivDown.visibility = View.VISIBLE
                    (dialog.binding as DialogAddTaskBinding).edtTaskName.setText(list[0].taskName)
                    // 创建候选弹窗，选中后回填任务名称
                    dialog.targetCandidateDialog = TargetCandidateDialog(
                        dialog.activity,
                        list.toList(),
                        TaskCandidateCallback(dialog, 1)
                    )
                } else {
                    (dialog.binding as DialogAddTaskBinding).edtTaskName.setCompoundDrawablesRelativeWithIntrinsicBounds(
                        null,
                        null,
                        null,
                        null
                    )
                }
            }

            else -> { // 选中候选后，回填任务名称
                // Any type other than 0 lands here, so arg must be a TargetCandidateListItem.
                val item = arg as TargetCandidateListItem
                (dialog.binding as DialogAddTaskBinding).edtTaskName.setText(item.taskName)
            }
        }
    }
}
