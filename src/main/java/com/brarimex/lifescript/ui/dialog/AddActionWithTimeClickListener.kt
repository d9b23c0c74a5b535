/*
 * Handles clicks for the add-action-with-time dialog, using one listener instance per button
 * chosen by actionType. Code 0 closes the dialog. Codes 1 and 2 open a time picker seeded with the
 * dialog's current hours and minutes, and differ only in the boolean passed to
 * ActivityResultHandler. Any other code validates the description and hands it to dialog.onSubmit
 * with the time.
 */
package com.brarimex.lifescript.ui.dialog

import android.util.Log
import android.view.View
import com.brarimex.lifescript.databinding.DialogAddActionWithTimeBinding
import com.brarimex.lifescript.ui.activity.ActivityResultHandler
import app.media.MediaHelper

/**
 * 添加行动弹窗点击监听器
 */
class AddActionWithTimeClickListener(
    private val dialog: ActionEditDialog,
    private val actionType: Int // 0: 取消, 1、2: 选择时间, 其他: 确定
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
                    ActivityResultHandler(true, dialog, 3)
                )
                timePickerDialog.show()
            }

            2 -> {
                // 选择时间按钮
                val timePickerDialog = TimePickerDialog(
                    dialog.context,
                    dialog.hours,
                    dialog.minutes,
                    ActivityResultHandler(false, dialog, 3)
                )
                timePickerDialog.show()
            }

            else -> {
                // 确定按钮
                val actionDesc = (dialog.binding as DialogAddActionWithTimeBinding).etActionDesc.text?.toString()?.trim() ?: ""
                Log.d("AddActionWithTimeDialog", "点击确定按钮，actionDesc=$actionDesc, hours=${dialog.hours}, minutes=${dialog.minutes}")
                // The description is trimmed first, so input made only of spaces counts as empty.
                // A 20-character description passes and a 21-character one is rejected.
                if (actionDesc.isEmpty()) {
                    MediaHelper.showToast2("请输入行动描述", false)
                } else if (actionDesc.length > 20) {
                    MediaHelper.showToast2("行动描述不能超过20个字符", false)
                } else {
                    // Dismiss runs before onSubmit, so the callback runs with the dialog already
                    // closed.
                    dialog.dismiss()
                    dialog.onSubmit.invoke(actionDesc, dialog.hours, dialog.minutes)
                }
            }
        }
    }
}
