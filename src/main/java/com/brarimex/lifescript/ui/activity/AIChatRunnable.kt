/*
 * Runs one of several UI actions on the AI chat screen, picked by the integer code given when it
 * is built. Codes 0, 1, 4, 5 and any code not matched scroll the chat list to its last message.
 * Code 2 closes the recording dialog and clears it, and code 3 logs whether the input box and the
 * send and voice buttons are visible.
 */
package com.brarimex.lifescript.ui.activity

import android.app.Dialog
import com.brarimex.logger.interfaces.Logger

class AIChatRunnable(private val activity: AIChatActivity, private val action: Int) : Runnable {
    override fun run() {
        when (action) {
            0 -> {
                // The last index is the message count minus one, so with 3 messages the list
                // scrolls to position 2.
                val position: Int = activity.chatAdapter.messages.size - 1
                activity.binding.recyclerView.scrollToPosition(position)
            }
            1 -> {
                val position: Int = activity.chatAdapter.messages.size - 1
                activity.binding.recyclerView.scrollToPosition(position)
            }
            2 -> {
                val dialog: Dialog? = activity.recordingDialog
                if (dialog != null) {
                    dialog.dismiss()
                }
                // The field is set to null even when no dialog was open, so later checks find no
                // recording dialog.
                activity.recordingDialog = null
            }
            3 -> {
                val logger: Logger = activity.logger
                val builder = StringBuilder()
                        .append("setupUserMessageInputUI(), 输入框状态检查")
                        .append(" - inputEdit: ")
                        .append(activity.binding.inputEdit.getVisibility())
                        .append(", btnSend: ")
                        .append(activity.binding.btnSend.getVisibility())
                        .append(", btnVoice: ")
                        .append(activity.binding.btnVoice.getVisibility())
                // Each visibility is logged as the raw integer that getVisibility returns.
                logger.d(builder.toString())
            }
            4 -> {
                val position: Int = activity.chatAdapter.messages.size - 1
                activity.binding.recyclerView.scrollToPosition(position)
            }
            5 -> {
                val position: Int = activity.chatAdapter.messages.size - 1
                activity.binding.recyclerView.scrollToPosition(position)
            }
            else -> {
                val position: Int = activity.chatAdapter.messages.size - 1
                activity.binding.recyclerView.scrollToPosition(position)
            }
        }
    }
}
