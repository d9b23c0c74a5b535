/*
 * Handles clicks for the edit-action dialog. Code 0 closes it and 1 opens a time picker seeded
 * with the dialog's hours and minutes. Any other code sends the trimmed name and the total time in
 * minutes through dialog.callback.
 */
package com.brarimex.lifescript.ui.dialog

import android.view.View
import com.brarimex.lifescript.databinding.DialogEditActionBinding
import com.brarimex.lifescript.ui.activity.FailureHandler

/**
 * 编辑行动弹窗点击监听器
 */
class EditActionClickListener(
    private val dialog: ActionEditDialog,
    private val actionType: Int // 0: 取消, 1: 选择时间, 其他: 确定
) : View.OnClickListener {
    
    override fun onClick(v: View) {
        when (actionType) {
            0 -> { // 取消按钮
                dialog.dismiss()
            }

            1 -> {
                // 选择时间按钮
                val timePickerDialog = TimePickerDialog(
                    dialog.context,
                    dialog.hours,
                    dialog.minutes,
                    FailureHandler(dialog, 9)
                )
                timePickerDialog.show()
            }

            else -> {
                // 确定按钮
                val actionDesc = (dialog.binding as DialogEditActionBinding).etActionName.text.toString().trim()
                // A name that is empty or only spaces does nothing, leaving the dialog open with
                // no message.
                if (actionDesc.isNotEmpty()) {
                    // 计算分钟数
                    val minutes = dialog.hours * 60 + dialog.minutes
                    dialog.dismiss()
                    @Suppress("UNCHECKED_CAST")
                    (dialog.callback as (Any?, Any?) -> Unit).invoke(actionDesc, minutes)
                }
            }
        }
    }
}
